/*
 * Renders the carousel footer by casting its state to CarouselStaticFooterViewModel. Any other
 * state type throws ClassCastException.
 */
package ui.charges

import androidx.compose.runtime.Composable
import carousel.CarouselFooterState
import carousel.CarouselStaticFooterViewModel
import unnamed.StaticFooter

object FooterSlot {

    @Composable
    operator fun invoke(state: CarouselFooterState) {
        StaticFooter(staticFooterViewModel = state as CarouselStaticFooterViewModel)
    }
}
