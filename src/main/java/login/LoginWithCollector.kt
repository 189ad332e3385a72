package login

import app.model.SocialLoginCredential

class LoginWithCollector(
    private val loginVm: LoginActivityVM,
    private val handler: Function2<Any?, Any?, Any?>,
    private val stateFlow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
) {
    suspend fun emit(item: SocialLoginCredential) {
        // The email is checked first; the credential, handler and state flow travel along to act
        // on the result.
        loginVm.checkEmailExists(
            item.email,
            PairedAction(handler, item, stateFlow)
        )
    }
}
