/*
 * Exposes observable screen state: the connector groups to list, a nullable AdViewModel2 and an
 * enabled flag.
 */
package app.connector.identifier

import charger.model.ConnectorGroupModel
import kotlinx.coroutines.flow.StateFlow
import ad.view.AdViewModel2

interface ActionScreenState {

    val items: StateFlow<List<ConnectorGroupModel>>
    val state: StateFlow<AdViewModel2?>
    val enabled: StateFlow<Boolean>
}
