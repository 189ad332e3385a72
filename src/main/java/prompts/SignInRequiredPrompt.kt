package prompts

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.prompts.SignInRequiredDialog

/**
 * A feature that needs an account was opened signed out: the prompt is tracked and the
 * sign-in-required sheet opens with [title], the illustration [composeContent] and [description]
 * (the name the screens outside app.prompts call [SignInRequiredDialog] by).
 */
fun showSignInRequiredDialog(
    activity: BaseActivity,
    referrer: RegistrationReferrer?,
    feature: RegistrationFeature?,
    title: String?,
    composeContent: @Composable () -> Int,
    description: String?,
    createPoolIfMissing: Boolean,
) = SignInRequiredDialog.showSignInRequiredDialog(activity, referrer, feature, title, composeContent, description, createPoolIfMissing)
