/*
 * Composable object that picks the top-bar action button from countState's value.
 */
package app.help.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components2.ActionButtons

class StepSwitcher(
    private val presenter: FeedbackPresenter,
    private val countState: State<Int>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A count of 0 shows the remove button and any other count shows the add button, and both
        // call presenter.onBack.
        when (countState.value) {
            0 -> {
                ActionButtons.RemoveButton(onClick = OnBackAction(presenter))
            }
            else -> {
                ActionButtons.AddButton(onClick = OnBackFallbackAction(presenter))
            }
        }
    }
}
