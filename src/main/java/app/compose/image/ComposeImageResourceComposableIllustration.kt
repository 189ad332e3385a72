/*
 * Paints a drawable whose resource id a composable lambda computes on each toPainter call;
 * withTint returns this unchanged, so the drawable keeps its own colors.
 */
package app.compose.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComposeImageResourceComposableIllustration(
    val drawable: @Composable () -> Int
) : ComposeImage {
    @Composable
    override fun toPainter(): Painter {
        return painterResource(drawable())
    }

    @Composable
    override fun withTint(color: @Composable () -> Color): ComposeImage {
        return this
    }
}
