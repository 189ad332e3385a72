/*
 * Adds a nullable status text with its alignment, and a nullable address button state, to the
 * results provider.
 */
package app.simulator.estimation

import androidx.compose.ui.text.style.TextAlign
import app.ui.components3.ButtonState
import kotlinx.coroutines.flow.StateFlow
import text.Text

interface EditCoordinatesViewModel : CostSimulationResultsProvider {

    val statusLabel: StateFlow<Pair<Text, TextAlign>?>
    val addressSearchResult: StateFlow<ButtonState?>
}
