/*
 * Shows the current time view model as a padded item row when it is present, and sends row clicks
 * to the listener's time handler.
 */
package app.battery.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.InputLabelledViewModel
import app.ui.ItemRow

@Composable
fun AnimatedVisibilityScope.AnimatedTimeSection(
    state: State<InputLabelledViewModel?>,
    listener: ConnectorScreenView
) {
    // Reads the state once so the null check and the row use the same value; null draws nothing.
    val value = state.value
    if (value != null) {
        ItemRow(
            modifier = Modifier.padding(16.dp), viewModel = value,
            onClick = TimeClickAction(listener)
        )
    }
}
