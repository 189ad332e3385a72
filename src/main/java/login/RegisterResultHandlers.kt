package login

import androidx.fragment.app.FragmentActivity
import app.dialogs.ErrorResult
import app.model.AuthenticatedUserModel
import app.prompts.ConsentDialogData
import app.prompts.ConsentDialogs
import app.util.helpers.postTypedEvent
import com.lorravo.feature.login.activity.presentation.LoginActivity
import com.norvirio.android.R
import kotlinx.coroutines.flow.FlowCollector

/** Ends the registration's loading, whether it succeeded or failed. */
class RegisterCompletionHandler(private val viewModel: LoginActivityRegisterVM) {
    operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.getLoading().value = false
    }
}

/** The account is made and signed in: asks whether to keep the password, then hands the user on ([LoginSuccessHandler]). */
class RegisterCollectorInner(private val activity: FragmentActivity, private val viewModel: LoginActivityRegisterVM) {
    operator fun invoke(user: AuthenticatedUserModel) {
        viewModel.registrationSuccess.value = true
        ConsentDialogs.showConsentDialog(
            context = activity,
            data = ConsentDialogData(
                title = activity.getString(R.string.login_title),
                message = activity.getString(R.string.biometric_save_subtitle),
                declineText = activity.getString(R.string.generic_skip),
            ),
            listener = LoginSuccessHandler(viewModel, user),
        )
    }
}

/** A failed registration shows its error on the login screen. */
class RegisterErrorHandler {
    operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        ErrorResult(e).postTypedEvent<LoginActivity>()
    }
}
