/*
 * Tracks a RegistrationEvent for the referrer and feature, then navigates to the sign-in route
 * with all arguments bundled into SignInArgs. Null values and the flag are passed through
 * unchanged, and tracking always comes before navigation.
 */
package app.prompts

import analytics.RegistrationEvent
import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import navigation.Navigation as Dialogs
import app.route.SignInRoute

object SignInRequiredDialog {
    fun showSignInRequiredDialog(
        host: BaseActivity,
        referrer: RegistrationReferrer?,
        feature: RegistrationFeature?,
        title: String?,
        illustration: @Composable () -> Int,
        message: String?,
        flag: Boolean
    ) {
        RegistrationEvent(referrer, feature).track()
        Dialogs.navigator(host).navigate(SignInRoute.route, SignInRoute.SignInArgs(title, illustration, message, referrer, feature), flag)
    }
}
