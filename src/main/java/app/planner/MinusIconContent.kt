/*
 * Provides the minus icon as a stored composable lambda that draws the minus drawable at 28.dp,
 * tinted with the gray icon color that ThemeColorContent reads from the current scheme.
 */
package app.planner

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.ui.ImageContent
import com.norvirio.android.R

class MinusIconContent {

    companion object {
        val instance: @Composable () -> Unit = {
            val colorScheme = ThemeColorContent.instance
            ImageContent(image = ComposeImageResourceColored(R.drawable.design_ic_minus, colorScheme), imageModifier = Modifier.size(28.dp))
        }
    }

}
