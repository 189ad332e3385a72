/*
 * Submits the credential login with the trimmed shared email and the untrimmed password. On
 * success, ShowBiometricSaveDialog offers to save the password for this activity.
 */
package login

import androidx.fragment.app.FragmentActivity

class SubmitLoginAction(
    private val viewModel: LoginViewModel2,
    private val activity: FragmentActivity,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loginWithCredentials(
            activity = activity,
            email = viewModel.sharedVM.emailState.value.trim(),
            password = viewModel.passwordFlow.value,
            onSuccess = ShowBiometricSaveDialog(viewModel, activity),
        )
    }
}
