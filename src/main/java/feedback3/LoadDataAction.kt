/*
 * Starts a repository refresh in the view model's scope, passing ErrorHandler and ClearStateAction
 * as its callbacks.
 */
package feedback3

class LoadDataAction(private val viewModel: FeedbackStarterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.repository.refresh(
            viewModel.coroutineScope,
            ErrorHandler(viewModel),
            ClearStateAction(viewModel)
        )
    }
}
