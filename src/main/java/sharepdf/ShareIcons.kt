/*
 * Provides composable slot contents for PdfScreen: the body of the share button and an empty
 * placeholder.
 */
package sharepdf

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

object ShareIcons {
    /**
     * Draws the share drawable at 24dp inside 8dp of padding, tinted through ThemeTextLambda so it
     * follows the current scheme's icon color.
     */
    val shareButtonContent: @Composable () -> Unit
        get() = {
            ImageContent(
                modifier = Modifier.padding(8.dp),
                imageModifier = Modifier.size(24.dp),
                image = ComposeImageResourceColored(R.drawable.design_ic_share, ThemeTextLambda)
            )
        }

    /**
     * Passed to StatusScreen so that it draws no extra content.
     */
    val emptyContent: @Composable () -> Unit
        get() = {}
}
