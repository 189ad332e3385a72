/*
 * Composable object that renders ArticleDetailScreen with the given view model and the presenter
 * as its listener.
 */
package app.help.feedback

import androidx.compose.runtime.Composable

class FeedbackHeaderRenderer(
    private val state: SupportViewModel,
    private val presenter: FeedbackPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ArticleDetailScreen(viewModel = state, listener = presenter)
    }
}
