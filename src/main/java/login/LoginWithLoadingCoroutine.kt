/*
 * Clears the shared cguVisible flag, then sets the given loading flag to true; the collector
 * argument is not read.
 */
package login

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.SocialLoginCredential

class LoginWithLoadingCoroutine(
    private val loginVm: LoginActivityVM,
    private val loadingState: MutableStateFlow<Boolean>
) {
    suspend fun run(collector: FlowCollector<SocialLoginCredential>) {
        loginVm.sharedVM.cguVisible.value = false
        loadingState.value = true
    }
}
