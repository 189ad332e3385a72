/*
 * Composable object that takes the scaffold's inner padding and fills the space left after that
 * padding with a StatusContent driven by resultState's ListEntry value. Its content is a
 * FeedbackCardContent that reuses the same page state, view model and presenter, so the page
 * counter and the step screens share one source.
 */
package app.help.feedback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.ListEntry
import app.ui.StatusContent

class FeedbackScaffold(
    private val resultState: State<ListEntry>,
    private val pageState: State<Int>,
    private val state: SupportViewModel,
    private val presenter: FeedbackPresenter,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        StatusContent(
            modifier = Modifier.fillMaxSize().padding(padding),
            status = resultState.value,
            content = { FeedbackCardContent(
                pageState = pageState,
                state = state,
                presenter = presenter,
            ).invoke() },
        )
    }
}
