/*
 * Composable object that renders RequestConcernsScreen with the given view model and the presenter
 * as its listener.
 */
package app.help.feedback

import androidx.compose.runtime.Composable

class FeedbackFooterRenderer(
    private val state: SupportViewModel,
    private val presenter: FeedbackPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RequestConcernsScreen(viewModel = state, listener = presenter)
    }
}
