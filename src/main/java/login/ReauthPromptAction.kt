/*
 * Runs on LoginActivity to ask for consent before continuing. Accepting verifies the email through
 * VerifyEmailAction, which then calls onSuccess. Declining stops loading through the activity's
 * presenter.
 */
package login

import app.prompts.ConsentDialogs
import app.dialogs.BaseActivity
import com.lorravo.feature.login.activity.presentation.LoginActivity

class ReauthPromptAction(
    private val viewModel: LoginActivityVM,
    private val email: String,
    private val onSuccess: () -> Unit,
) : Function1<BaseActivity, Unit> {
    override fun invoke(baseActivity: BaseActivity) {
        // The cast throws ClassCastException if this action reaches any other BaseActivity.
        val activity = baseActivity as LoginActivity
        ConsentDialogs.showConsentDialog(
            activity,
            onAccept = VerifyEmailAction(viewModel, email, onSuccess),
            onDecline = StopLoadingReference(activity.presenter),
        )
    }
}
