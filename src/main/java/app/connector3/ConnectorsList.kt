package app.connector3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comments.formatListContent
import app.connector.identifier.ConnectorUi
import app.selection.toSelectionIcon
import app.ui.CardContainer
import app.ui.clickableItem

/**
 * Builds one clickable card per connector and passes them to the shared list layout.
 */
@Composable
fun ProvideConnectorsList(viewModel: ConnectorSelectionState, listener: ConnectorSelectionListener) {
    val connectors = viewModel.getConnectorItems()
    // The index passed to the listener is the connector's position in the sorted list, not in the
    // input.
    val content = connectors.mapIndexed { index, connector ->
        @Composable {
            CardContainer(
                content = { ConnectorUi(connectorUiViewModel = connector, isTypeVisible = true, action = EmptyAction) },
                modifier = Modifier.padding(vertical = 8.dp).let {
                    // Only enabled connectors can be selected
                    if (!connector.isEnabled) return@let it
                    it.clickableItem(
                        onClick = { listener.onConnectorSelected(index) }
                    )
                }
            )
        }
    }
    // The helper line comes first and appears only when hasUnchecked gives a selection icon.
    val final = (
        listOfNotNull(
            if (viewModel.hasUnchecked().toSelectionIcon() != null) ConnectorLambdas.noSelectionLambda else null
        )+ content
    )
    formatListContent(viewModel = viewModel, listener = listener, items = final)
}
