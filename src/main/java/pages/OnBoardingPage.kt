package pages

import androidx.annotation.DrawableRes

/** One page of an onboarding: an optional [image], its [headline] and its [body]. */
data class OnBoardingPage(@DrawableRes val image: Int?, val headline: String?, val body: String?)
