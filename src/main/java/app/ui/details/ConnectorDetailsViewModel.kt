/*
 * State the details sheet reads: the connector, loading flag, charge status, start permission and
 * the web request it loads.
 */
package app.ui.details

import app.model.ChargerModel
import app.web.ConnectorRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ConnectorDetailsViewModel {
    val connector: MutableStateFlow<ChargerModel?>
    val telreFenLoading: MutableStateFlow<Boolean>
    val chargeStatus: StateFlow<TelreFenState>
    val isStartAllowed: StateFlow<Boolean>
    val requestState: StateFlow<ConnectorRequest?>
}
