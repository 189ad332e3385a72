package app.prompts

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import prompts.showSignInRequiredDialog as showSignInPrompt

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
        // The registration event is tracked before navigation, even when referrer or feature is
        // null.
        showSignInPrompt(host, referrer, feature, title, illustration, message, flag)
    }
}
