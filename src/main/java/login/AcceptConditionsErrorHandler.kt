/*
 * Handles a failed registration: it sets sharedVM.cguVisible back to true, clears
 * registrationSuccess and posts the error to LoginActivity as an ErrorResult.
 */
package login

import app.dialogs.ErrorResult
import app.util.helpers.postTypedEvent
import com.lorravo.feature.login.activity.presentation.LoginActivity

class AcceptConditionsErrorHandler(private val viewModel: LoginActivityRegisterVM) {
    suspend operator fun invoke(collector: Any?, e: Throwable) {
        viewModel.sharedVM.cguVisible.value = true
        viewModel.registrationSuccess.value = false
        ErrorResult(e).postTypedEvent<LoginActivity>()
    }
}
