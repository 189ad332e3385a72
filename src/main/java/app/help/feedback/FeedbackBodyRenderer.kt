/*
 * Composable object that renders CategoriesScreen with the given view model and the presenter as
 * its listener.
 */
package app.help.feedback

import androidx.compose.runtime.Composable

class FeedbackBodyRenderer(
    private val state: SupportViewModel,
    private val presenter: FeedbackPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CategoriesScreen(viewModel = state, listener = presenter)
    }
}
