/*
 * Composable object that maps a step index to its screen, and every screen shares one view model
 * and presenter.
 */
package app.help.feedback

import androidx.compose.runtime.Composable

class StepContentSwitch(
    private val state: SupportViewModel,
    private val presenter: FeedbackPresenter,
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        // Indices 0, 1 and 2 pick concerns, categories and article detail, and any other value
        // draws nothing.
        when (index) {
            0 -> RequestConcernsScreen(
                viewModel = state,
                listener = presenter,
            )
            1 -> CategoriesScreen(
                viewModel = state,
                listener = presenter,
            )
            2 -> ArticleDetailScreen(
                viewModel = state,
                listener = presenter,
            )
        }
    }
}
