/*
 * Composable object that draws the top bar titled with titleState's value, with a wrapped
 * StepSwitcher as its trailing icon.
 */
package app.help.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.components2.AppTopBar
import app.ui.modifiers.topBarModifier

class FeedbackTextField(
    private val presenter: FeedbackPresenter,
    private val countState: State<Int>,
    private val titleState: State<String?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTopBar(
            modifier = Modifier.topBarModifier(),
            value = titleState.value!!,
            height = 0,
            trailingIcon = { ThemedContentWrapper { StepSwitcher(presenter, countState).invoke() }.invoke() },
        )
    }
}
