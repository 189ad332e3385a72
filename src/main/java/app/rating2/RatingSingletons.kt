/*
 * Holds one shared composable lambda that draws the info-circle icon filling its bounds.
 */
package app.rating2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvirio.android.R
import app.ui.ImageContent
import app.compose.image.ComposeImageResourceColored
import theme.LocalAppTheme

object RatingSingletons {
    val infoIconContent: @Composable () -> Unit = {
        ImageContent(
            imageModifier = Modifier.fillMaxSize(),
            image = ComposeImageResourceColored(
                R.drawable.design_ic_info_circle_out
            ) {
                // The tint is the app theme's icon colour, read inside the lambda so that the
                // current composition-local theme is used.
                LocalAppTheme.current.colors.icon
            }
        )
    }
}
