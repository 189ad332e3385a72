/*
 * Exposes the selectable connector items as a StateFlow that ConnectorFilter observes.
 */
package app.valroria

import app.ui.SelectableGridItemViewModel
import kotlinx.coroutines.flow.StateFlow

interface ConnectorsViewModel {
    val connectors: StateFlow<List<SelectableGridItemViewModel>>
}
