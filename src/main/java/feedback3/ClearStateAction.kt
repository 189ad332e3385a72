/*
 * Sets the feedback view model's state to ComposeStatusSuccess when invoked.
 */
package feedback3

import app.ui.ComposeStatusSuccess

class ClearStateAction(private val viewModel: FeedbackStarterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.state.value = ComposeStatusSuccess
    }
}
