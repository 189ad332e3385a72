/*
 * Builds a composable that holds one labelled switch. The switch shows the given State and reports
 * toggles to the actions' updatePass. Because priorityState.value is read inside the lambda, the
 * switch recomposes whenever that state changes.
 */
package app.talvevan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.SaveToggle
import app.ui.SwitchLineViewModel
import com.norvirio.android.R

fun PriorityCmpSwitchContent(
    actions: PlanSettingsActions,
    priorityState: State<Boolean>
): @Composable () -> Unit = {
    Column {
        val switchModifier = Modifier
            .padding(vertical = 4.dp)
            .padding(horizontal = 12.dp)
        val switchViewModel = SwitchLineViewModel(
            isChecked = priorityState.value,
            text = { AnnotatedString(stringResource(R.string.priorize_cmp)) },
            accessibilityIdentifier = "plnSettingsP-cmp-switch",
        )
        // The switch shows only priorityState. It flips after a toggle only when the caller
        // updates that state.
        SaveToggle(
            modifier = switchModifier,
            viewModel = switchViewModel,
            onToggle = actions::updatePass
        )
    }
}
