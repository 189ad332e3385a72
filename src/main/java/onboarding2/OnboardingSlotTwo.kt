/*
 * Renders a carousel item's main content through showContent, and any item that is not a
 * LegendColorItem makes the cast throw.
 */
package onboarding2

import androidx.compose.runtime.Composable
import carousel.CarouselItemContent
import nortaria.LegendColorItem
import page.showContent

object OnboardingSlotTwo : @Composable (CarouselItemContent) -> Unit {

    @Composable
    override fun invoke(content: CarouselItemContent) = showContent(content as LegendColorItem)
}
