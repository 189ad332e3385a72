/*
 * Draws a question-mark drawable in a fixed 24 dp box and stretches the image to fill that box.
 * The drawable is paired with contentColorProvider, so its tint follows the theme's gray icon
 * color.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored

/** Question-mark help icon, tinted with the gray icon color. **/
@Composable
internal fun HelpIconContent() {
    val default = ComposeImageResourceColored(
        com.norvirio.android.R.drawable.design_ic_question_circle,
        contentColorProvider
    )
    ImageContent(
        modifier = Modifier.size(24.dp),
        imageModifier = Modifier.fillMaxSize(),
        image = default
    )
}
