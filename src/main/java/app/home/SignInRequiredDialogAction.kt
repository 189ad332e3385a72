/*
 * Shows the sign-in-required dialog with a Map referrer and Checkin feature, using the check-in
 * title and content strings from resources.
 */
package app.home

import analytics.RegistrationEvent
import prompts.showSignInRequiredDialog
import app.illustrations.Illustrations
import app.theme.IllustrationType
import com.lorravo.feature.home.presentation.HomeActivity
import com.norvirio.android.R

class SignInRequiredDialogAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // The illustration drawable is passed as a lambda, so it is built only if the dialog calls
        // it.
        showSignInRequiredDialog(activity,RegistrationEvent.RegistrationReferrer.Map,RegistrationEvent.RegistrationFeature.Checkin,activity.getString(R.string.signinrequired_title_checkin), { Illustrations.drawable(IllustrationType.SignInCheckIn) },activity.getString(R.string.signinrequired_content_checkin), false)
    }
}
