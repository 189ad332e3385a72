/*
 * Adapts stopLoading on the given view model to a no-argument function, used as a dialog's decline
 * action.
 */
package login

class StopLoadingReference(private val viewModel: LoginActivityVM) : Function0<Unit> {
    override fun invoke() {
        viewModel.stopLoading()
    }
}
