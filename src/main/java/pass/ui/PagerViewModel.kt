/*
 * Carousel item that holds a drawable illustration, its text and a composable color lambda, which
 * defaults to PagerColorProvider.
 */
package pass.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import carousel.CarouselItemContent
import text.TextContent

data class PagerViewModel(
    @DrawableRes val illustration: Int,
    val text: TextContent,

    val color: @Composable () -> Color = PagerColorProvider,
) : CarouselItemContent() {
    /**
     * Returns the lambda itself, not a resolved Color, so callers must invoke it inside
     * composition.
     */
    override fun content(): @Composable () -> Color = color
}
