/*
 * Holds one reusable composable lambda that draws the add-photo icon, tinted with the theme's
 * primary content color.
 */
package community.contribution.photo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvirio.android.R

import app.compose.image.ComposeImageResourceColored

import app.ui.ImageContent

internal object PhotoAddIconHolder {
    /**
     * Kept in an object field, so every IconButton gets the same lambda instance. The 8 dp padding
     * and the 24 dp size go to ImageContent's two modifiers.
     */
    val photoAddIcon: @Composable () -> Unit =
        {
            ImageContent(
                Modifier.padding(8.dp),
                Modifier.size(24.dp),
                ComposeImageResourceColored(
                    R.drawable.design_ic_photo_add,
                    ThemeColorContentLambda,
                ),
            )
        }
}
