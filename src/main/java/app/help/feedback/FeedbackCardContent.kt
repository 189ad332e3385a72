/*
 * Composable object that shows the step for the current page number inside an AnimatedCounter that
 * fills the available space. The counter is given pageState's value and builds each step's body
 * through StepContentSwitch.
 */
package app.help.feedback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.AnimatedCounter

class FeedbackCardContent(
    private val pageState: State<Int>,
    private val state: SupportViewModel,
    private val presenter: FeedbackPresenter,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnimatedCounter(
            modifier = Modifier.fillMaxSize(),
            count = pageState.value,
            content = { StepContentSwitch(
                state = state,
                presenter = presenter,
            ).invoke(it) },
        )
    }
}
