/*
 * Shows three simulation summaries side by side inside one rounded surface, taking them from the
 * provider's state flow. Collecting the flow as state makes the row recompose whenever the
 * provider emits a new values object.
 */
package app.simulator.estimation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.ui2.AppShapes

@Composable
fun CostSimulationResults(
    viewModel: CostSimulationResultsProvider
) {
    // The three cells always show energy, duration and cost in that order, each read from the
    // latest emitted value.
    val values = viewModel.costSimulationResults.collectAsState()
    Surface(
        shape = AppShapes.iconMedium(),
        color = LocalAppTheme.current.colors.surface.container.primary
    ) {
        Row(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            // An equal weight of 1f gives each of the three cells a third of the row width.
            CostSimulationSummary(
                viewModel = values.value.energy,
                modifier = Modifier.weight(1f)
            )
            CostSimulationSummary(
                viewModel = values.value.duration,
                modifier = Modifier.weight(1f)
            )
            CostSimulationSummary(
                viewModel = values.value.cost,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
