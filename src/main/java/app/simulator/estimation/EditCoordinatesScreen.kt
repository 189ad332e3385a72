/*
 * Lays out the coordinate-editing panel as a column with 16 dp padding and 8 dp spacing. The
 * column holds the results row, an optional status line and an optional tappable address result.
 * Both optional parts are read from state flows, so each one appears or disappears as its flow
 * emits a value or null. The view model can be passed as the results provider because
 * EditCoordinatesViewModel extends CostSimulationResultsProvider.
 */
package app.simulator.estimation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.drawing.styledText
import app.feedback.card.SubtitleLabel

@Composable
fun EditCoordinatesScreen(viewModel: EditCoordinatesViewModel, listener: AddressClickListener) {
    val statusLabel = viewModel.statusLabel.collectAsState()
    val addressSearchResult = viewModel.addressSearchResult.collectAsState()

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CostSimulationResults(viewModel)
        // The pair's first item supplies the text and its span styling, and its second item sets
        // the alignment. A null color falls back to Unspecified.
        statusLabel.value?.let { status ->
            Text(
                text = status.first.resolve().styledText(
                    SpanStyle(
                        color = status.first.color?.invoke() ?: androidx.compose.ui.graphics.Color.Unspecified,
                        fontWeight = status.first.fontWeight,
                        fontSize = status.first.fontSize
                    )
                ), modifier = Modifier.fillMaxWidth().padding(top = 8.dp), textAlign = status.second
            )
        }
        // A tap only calls the listener, and the screen itself changes no state.
        addressSearchResult.value?.let { address ->
            SubtitleLabel(
                modifier = Modifier.fillMaxWidth(),
                viewModel = address, onClick = {
                    listener.onAddressClick()
                }
            )
        }
    }
}
