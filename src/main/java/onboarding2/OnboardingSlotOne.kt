/*
 * Renders a carousel item's detail through showDetail, and any item that is not a LegendColorItem
 * makes the cast throw.
 */
package onboarding2

import androidx.compose.runtime.Composable
import carousel.CarouselItemContent
import nortaria.LegendColorItem
import page.showDetail

object OnboardingSlotOne : @Composable (CarouselItemContent) -> Unit {

    @Composable
    override fun invoke(content: CarouselItemContent) = showDetail(content as LegendColorItem)
}
