/*
 * Listener for an info dialog that offers a saved credential. Only the secondary click adds
 * behaviour: it hides the CGU, then runs the credential login in the view model's scope. On an
 * emission or an error, the CGU is shown again and the dialog is dismissed with a navigation
 * action or an error-logging action. The primary, tertiary and dismiss callbacks defer to the
 * interface defaults.
 */
package login

import android.app.Activity
import com.google.android.gms.auth.api.credentials.Credential
import kotlinx.coroutines.flow.launchIn
import com.lorravo.feature.login.activity.presentation.LoginActivity
import app.dialogs.ActivityAction
import app.dialogs.BaseComposeDialog
import app.drawing.JsonUtils.logError
import app.errors.wrapError
import app.util.helpers.postTypedEvent
import app.dialogs2.InfoRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class SmartLockCallback(
    val viewModel: LoginActivityVM,
    val activity: Activity,
    val credential: Credential
) : InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        super.onPrimaryClick(dialog)
    }

    override fun onSecondaryClick(dialog: BaseComposeDialog) {
        // Hidden while the login runs; both collectors below set it back to true when the flow
        // emits or fails.
        viewModel.sharedVM.cguVisible.value = false
        val flow = viewModel.loginUseCase.loginWithCredential(activity, credential)
        val onSuccess = SmartLockStateCollector(viewModel, dialog)
        val onFailure = SmartLockErrorCollector(viewModel, dialog)
        val scope = viewModel.getCoroutineScope()
        // catch sits after onEach, so an exception thrown while handling an emission is also
        // handled by SmartLockErrorCollector.
        flow.onEach(onSuccess).catch(onFailure).launchIn(scope)
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        super.onTertiaryClick(dialog)
    }

    override fun onDismiss(dialog: BaseComposeDialog) {
        super.onDismiss(dialog)
    }

    /**
     * Runs for every emission and ignores its value.
     */
    class SmartLockStateCollector(
        val viewModel: LoginActivityVM,
        val dialog: BaseComposeDialog
    ) : suspend (Any?) -> Unit {
        override suspend fun invoke(value: Any?) {
            viewModel.sharedVM.cguVisible.value = true
            val action = NavigateToLoginAction
            dialog.dismissWithAction(action)
        }
    }

    class SmartLockErrorCollector(
        val viewModel: LoginActivityVM,
        val dialog: BaseComposeDialog
    ) : suspend (FlowCollector<*>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
            viewModel.sharedVM.cguVisible.value = true
            val action = ReportErrorAction(error)
            dialog.dismissWithAction(action)
        }
    }

    /**
     * Logs the string form of the wrapped error through logError.
     */
    class ReportErrorAction(
        val error: Throwable
    ) : () -> Unit {
        override fun invoke() {
            logError(wrapError(error).toString())
        }
    }

    /**
     * Posts an ActivityAction to LoginActivity that finishes it through FinishActivityAction.
     */
    object NavigateToLoginAction : () -> Unit {
        override fun invoke() {
            val action = ActivityAction(FinishActivityAction())
            postTypedEvent(LoginActivity::class, action)
        }
    }
}
