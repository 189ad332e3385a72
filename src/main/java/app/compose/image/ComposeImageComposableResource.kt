/*
 * Wraps a drawable id that a composable lambda resolves during composition and paints it through
 * painterResource.
 */
package app.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComposeImageComposableResource(
    val drawable: @Composable () -> Int,
    val tint: (@Composable () -> Color)?
) : ComposeImage {
    @Composable
    override fun toPainter(): Painter {
        return painterResource(drawable())
    }

    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage {
        // Resolves the id now and returns a ComposeImageResourceColored with the given color; the
        // current tint field is not carried over.
        return ComposeImageResourceColored(drawable(), color)
    }
}
