/*
 * Builds the connector groups of a pool's detail card from its raw connectors. A connector whose
 * current, power or type is missing is grouped under Unknown or 0 kW, so a connector with no power
 * joins the 0 kW group of its type.
 */
package app.connectorlist

import app.model.AvailabilityStatus
import app.model.ConnectorType
import app.model.CurrentType
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import charger.model.ConnectorGroupModel
import charger.model.GroupedConnectorModel

/** Groups the pool's connectors by current type, power and connector type, each group sorted. */
val toConnectorGroups: (PoolDetailsModel) -> List<ConnectorGroupModel> = { pool ->
    pool.connectors.groupBy { Triple(it.currentType ?: CurrentType.Unknown, it.power ?: 0f, it.pricing ?: ConnectorType.Unknown) }
        .map { (key, chargers) ->
            ConnectorGroupModel(key.first, key.second, key.third, chargers.map {
                // Only live connectors carry a physical id and an EVSE id. Any other connector is
                // named by its numeric id, so id 42 shows as "42".
                val live = it as? LiveConnectorModel
                GroupedConnectorModel(it.id, live?.physicalId ?: it.id.toString(), it.state ?: AvailabilityStatus.Unknown,
                    it.isTelreFenCompatible, live != null, live?.evseId)
            }.sorted())
        }.sorted()
}
