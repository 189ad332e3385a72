/*
 * Shows the view model's generic error for any error, whatever its kind.
 */
package login

import kotlinx.coroutines.flow.FlowCollector
import app.model.SocialLoginCredential

class LoginWithErrorHandler(
    private val loginVm: LoginActivityVM
) {
    suspend fun handle(collector: FlowCollector<SocialLoginCredential>, error: Throwable) {
        loginVm.showGenericError()
    }
}
