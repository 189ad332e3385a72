package routes

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.Route

object OnboardingRoute : Route("/onboarding") {
    /** Given by the screen that opens the onboarding: it names it, saves that it was seen and handles back. */
    interface OnBoardingViewModel {
        fun getTitle(): String?
        fun updateBoardingState()
        fun needToReturnForBackward(activity: Activity): Boolean
    }

    /** The texts the onboarding shows. */
    @Parcelize
    data class OnBoardingState(val headline: String?, val body: String?, val title: String?, val subTitle: String?) : Parcelable
}
