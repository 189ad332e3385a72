package app.mapping

import app.connectors.toConnectorType
import app.converters.toAvailabilityStatus
import app.model.AvailabilityStatus
import app.model.ChargerModel
import app.model.ConnectorType
import app.model.LiveConnectorModel
import app.model.StaticConnectorModel
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailConnectorEntity
import com.google.android.gms.internal.measurement.z0_2

/**
 * A missing inUse flag counts as not in use, and a missing status or type becomes Unknown rather
 * than failing.
 */
fun PoolDetailConnectorEntity.toConnector(): ChargerModel {
    val chargerInUse = this.inUse ?: false
    // currentType stays null when the entity has none.
    val currentType = this.currentType?.let { z0_2.f(it) }
    val status = this.status?.toAvailabilityStatus() ?: AvailabilityStatus.Unknown
    // Only a live connector carries the location id and iconWay; a static one keeps the other
    // fields unchanged.
    val connectorType = this.type?.toConnectorType() ?: ConnectorType.Unknown
    // Connectors with a location id are live connectors
    return this.locationId?.let { code ->
        LiveConnectorModel(
            locationId = code,
            iconWay = this.iconWay,
            id = this.id,
            status = status,
            type = connectorType,
            current = this.current,
            currentType = currentType,
            amperage = this.amperage,
            power = this.power,
            inUse = chargerInUse
        )
    } ?: StaticConnectorModel(
        id = this.id,
        status = status,
        type = connectorType,
        current = this.current,
        currentType = currentType,
        amperage = this.amperage,
        power = this.power,
        inUse = chargerInUse
    )
}
