package app.connectorlist

import ad.view.AdViewModel2
import charger.model.ConnectorGroupModel
import kotlinx.coroutines.flow.StateFlow

/** What the connector list shows: the connector groups, an optional ad and whether live charging is offered. */
interface ConnectorListState {
    val items: StateFlow<List<ConnectorGroupModel>>
    val emptyStateFlow: StateFlow<AdViewModel2?>
    val liveVisibilityStateFlow: StateFlow<Boolean>
}
