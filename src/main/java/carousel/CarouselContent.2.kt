package carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
object CarouselContent {

    /**
     * Empty slot that renders nothing below a page.
     */
    val DefaultBottomContent: @Composable (CarouselItemContent) -> Unit = { }

    val BottomSlotContent: @Composable (CarouselItemContent) -> Unit = { }

    /**
     * Empty footer slot, used when no footer is shown.
     */
    val FooterSlotContent: @Composable (CarouselFooterState) -> Unit = {}
}
