package onboarding2

/**
 * Groups the three slot renderers so the carousel setup refers to them by slot.
 */
object OnboardingComposables {

    val CONTENT_SLOT_ONE = OnboardingSlotOne

    val CONTENT_SLOT_TWO = OnboardingSlotTwo

    val CONTENT_SLOT_THREE = OnboardingSlotThree
}
