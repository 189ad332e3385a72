/*
 * Clears loading and sets sharedVM.cguVisible back to true, ignoring the collector and any error.
 */
package login

class LoginWithCredentialsErrorHandler(private val viewModel: LoginViewModel2) {
    suspend operator fun invoke(collector: Any?, e: Throwable?) {
        viewModel.loadingFlow.value = false
        viewModel.sharedVM.cguVisible.value = true
    }
}
