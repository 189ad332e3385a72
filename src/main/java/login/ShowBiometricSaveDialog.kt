/*
 * Called with the logged-in user to show a consent dialog with the login title, a biometric-save
 * subtitle and a skip button. PasswordSaveCallback handles the answer and passes the user on. The
 * skip text comes from the application context, while the title and message come from the
 * activity.
 */
package login

import androidx.fragment.app.FragmentActivity
import app.core2.AppGlobals.getApplication
import app.model.AuthenticatedUserModel
import app.prompts.ConsentDialogData
import app.prompts.ConsentDialogs
import com.norvirio.android.R

class ShowBiometricSaveDialog(
    private val viewModel: LoginViewModel2,
    private val activity: FragmentActivity,
) : Function1<AuthenticatedUserModel, Unit> {
    override fun invoke(user: AuthenticatedUserModel) {
        ConsentDialogs.showConsentDialog(
            context = activity,
            data = ConsentDialogData(
                title = activity.getString(R.string.login_title),
                message = activity.getString(R.string.biometric_save_subtitle),
                declineText = getApplication().getString(R.string.generic_skip),
            ),
            listener = PasswordSaveCallback(viewModel, user),
        )
    }
}
