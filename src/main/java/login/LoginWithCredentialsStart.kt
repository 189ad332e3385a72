/*
 * Marks the credential login as started: loading on and sharedVM.cguVisible off, the reverse of
 * LoginWithCredentialsErrorHandler.
 */
package login

import kotlinx.coroutines.flow.FlowCollector

class LoginWithCredentialsStart(private val viewModel: LoginViewModel2) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.loadingFlow.value = true
        viewModel.sharedVM.cguVisible.value = false
    }
}
