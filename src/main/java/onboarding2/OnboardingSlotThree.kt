/*
 * Renders the carousel footer with FooterView, and the footer state must be a FooterViewModel or
 * the cast throws during composition.
 */
package onboarding2

import androidx.compose.runtime.Composable
import app.footer.FooterView.FooterView
import app.footer.FooterViewModel
import carousel.CarouselFooterState

object OnboardingSlotThree : @Composable (CarouselFooterState) -> Unit {

    @Composable
    override fun invoke(footerState: CarouselFooterState) = FooterView(footerState as FooterViewModel)
}
