/*
 * Immutable bundle describing a carousel: its pages and footer pages, composable slots that render
 * a page's top and bottom content and each footer entry, flags for indicators and auto-scroll, and
 * a composable background color that defaults to InactiveSliderBackground.color.
 */
package carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Immutable
data class CarouselViewModel(
    val modifier: Modifier = Modifier,
    val currentPage: Int? = null,
    val footerScrollAtIndex: Int = 0,
    val pages: List<CarouselItemContent>,
    val footerPages: List<CarouselFooterState> = emptyList(),
    val topContent: (@Composable (CarouselItemContent) -> Unit),
    val bottomContent: (@Composable (CarouselItemContent) -> Unit) = CarouselContent.BottomSlotContent,
    val footerContent: (@Composable (CarouselFooterState) -> Unit),
    val hasIndicators: Boolean,
    val hasAutoScroll: Boolean = true,
    val backgroundColor: @Composable () -> Color = { InactiveSliderBackground.color },
)
