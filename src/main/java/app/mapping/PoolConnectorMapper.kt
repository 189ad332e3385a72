package app.mapping

import app.converters.toAvailabilityStatus
import app.model.AvailabilityStatus
import app.model.ChargerModel
import app.model.ConnectorType
import app.model.LiveConnectorModel
import app.model.StaticConnectorModel
import com.lorravo.multiplatform.api.apis.pools.entities.PoolDetailConnectorEntity
import app.model.CurrentType

/**
 * A missing remote-charge flag counts as not compatible, and a missing status or type becomes Unknown rather
 * than failing.
 */
fun PoolDetailConnectorEntity.toConnector(): ChargerModel {
    val telreFen = this.isTelreFenCompatible ?: false
    // currentType stays null when the entity has none.
    val currentType = this.currentType?.let { c -> CurrentType.entries.firstOrNull { it.name.equals(c, ignoreCase = true) } ?: CurrentType.Unknown }
    val status = this.realtimeState?.toAvailabilityStatus() ?: AvailabilityStatus.Unknown
    // Only a live connector carries the evse id and remote identifier; a static one keeps the
    // other fields unchanged.
    val connectorType = this.type?.let { t -> ConnectorType.entries.firstOrNull { it.slug == t } } ?: ConnectorType.Unknown
    // Connectors with an evse id are live connectors
    return this.evseId?.let { code ->
        LiveConnectorModel(
            evseId = code,
            physicalId = this.remoteIdentifier,
            id = this.id,
            state = status,
            type = connectorType,
            power = this.power,
            voltage = this.voltage,
            intensity = this.intensity,
            currentType = currentType,
            isTelreFenCompatible = telreFen
        )
    } ?: StaticConnectorModel(
        id = this.id,
        state = status,
        type = connectorType,
        power = this.power,
        voltage = this.voltage,
        intensity = this.intensity,
        currentType = currentType,
        isTelreFenCompatible = telreFen
    )
}
