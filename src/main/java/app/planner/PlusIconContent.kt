/*
 * Provides the plus icon as a stored composable lambda that draws the plus drawable at 28.dp,
 * tinted with the gray icon color from PrimaryThemeContent.
 */
package app.planner

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

class PlusIconContent {

    companion object {
        val instance: @Composable () -> Unit = {
            ImageContent(image = ComposeImageResourceColored(R.drawable.design_ic_plus, PrimaryThemeContent.instance), imageModifier = Modifier.size(28.dp))
        }
    }
}
