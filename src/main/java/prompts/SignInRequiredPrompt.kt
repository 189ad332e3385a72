package prompts

import analytics.RegistrationEvent
import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import android.app.Activity
import androidx.compose.runtime.Composable
import navigation.Navigation
import routes.LoginRoute

/**
 * A feature that needs an account was opened signed out: the prompt is tracked and the sign-in
 * screen opens (no sign-in prompt screen is rebuilt, so [title], [composeContent] and [description]
 * are not shown).
 */
@Suppress("UNUSED_PARAMETER")
fun showSignInRequiredDialog(
    activity: Activity,
    referrer: RegistrationReferrer?,
    feature: RegistrationFeature?,
    title: String?,
    composeContent: @Composable () -> Int,
    description: String?,
    createPoolIfMissing: Boolean,
) {
    RegistrationEvent(referrer, feature).track()
    Navigation.navigator(activity).navigate(LoginRoute)
}
