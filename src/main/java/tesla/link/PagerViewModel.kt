/*
 * Describes one carousel page by illustration and text resource ids plus a composable colour,
 * which defaults to the theme accent and is what content() returns.
 */
package tesla.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import carousel.CarouselItemContent
import theme.LocalTheme

data class PagerViewModel(
    val illustration: Int,
    val text: Int,
    val color: @Composable () -> Color = { LocalTheme.current.colors.accent }
) : CarouselItemContent() {

    override fun content(): @Composable () -> Color = color
}
