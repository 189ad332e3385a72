/*
 * Handles each social login credential by asking the login view model whether its email exists.
 */
package login

import app.model.SocialLoginCredential
import kotlinx.coroutines.flow.MutableStateFlow

class LoginWithCollector(
    private val loginVm: LoginActivityVM,
    private val handler: (SocialLoginCredential, MutableStateFlow<Boolean>) -> Unit,
    private val stateFlow: MutableStateFlow<Boolean>
) {
    /**
     * The handler, credential and loading flag travel together in one PairedAction to
     * checkEmailExists.
     */
    suspend fun emit(item: SocialLoginCredential) {
        loginVm.checkEmailExists(
            item.email,
            PairedAction(handler, item, stateFlow)
        )
    }
}
