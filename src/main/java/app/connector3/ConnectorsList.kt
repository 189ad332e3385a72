/*
 * Renders the connector choices as cards inside the shared comment-list layout, with an optional
 * helper line before them. All cards come from a single getConnectorItems call. Enabled cards pass
 * their index to the listener, and disabled cards ignore taps.
 */
package app.connector3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comments.CommentList as formatListContent
import app.connector.identifier.Connector as ConnectorUi
import app.converters.trueOrNull as toSelectionIcon
import app.compose.surface.contentSurface as CardContainer
import app.ui.clickableItem

@Composable
fun ProvideConnectorsList(viewModel: ConnectorSelectionState, listener: ConnectorSelectionListener) {
    val connectors = viewModel.getConnectorItems()
    // index is captured here as the position in the sorted, deduplicated list, so putting the
    // helper item in front does not shift the index reported on selection.
    val content = connectors.mapIndexed { index, connector ->
        @Composable {
            // The inner connector view gets a non-clickable copy and EmptyAction, so the card's
            // modifier is the only place that handles taps.
            CardContainer(
                content = { ConnectorUi(viewModel = connector.copy(isClickable = false), showDivider = false, onClick = EmptyAction) },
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
    // hasUnchecked builds the connector list again. The helper lambda goes first only when its
    // toSelectionIcon result is non-null; otherwise listOfNotNull leaves just the cards.
    val final = (
        listOfNotNull(
            if (viewModel.hasUnchecked().toSelectionIcon() != null) ConnectorLambdas.noSelectionLambda else null
        )+ content
    )
    formatListContent(viewModel = viewModel, listener = listener, items = final)
}
