/*
 * Ends the loading state when the login flow completes, whether normally or with an error.
 */
package login

class ApplyLoginErrorReset(private val viewModel: LoginActivityVM) {
    suspend operator fun invoke(collector: Any?, e: Throwable?) {
        viewModel.stopLoading()
    }
}
