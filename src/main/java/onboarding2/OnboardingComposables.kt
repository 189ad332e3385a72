package onboarding2

import androidx.compose.runtime.Composable
import carousel.CarouselFooterState
import carousel.CarouselItemContent

/**
 * Groups the three slot renderers so the carousel setup refers to them by slot; each is a lambda
 * calling its object, as a class implementing a @Composable type has no composable invoke.
 */
object OnboardingComposables {

    val CONTENT_SLOT_ONE: @Composable (CarouselItemContent) -> Unit = { OnboardingSlotOne(it) }

    val CONTENT_SLOT_TWO: @Composable (CarouselItemContent) -> Unit = { OnboardingSlotTwo(it) }

    val CONTENT_SLOT_THREE: @Composable (CarouselFooterState) -> Unit = { OnboardingSlotThree(it) }
}
