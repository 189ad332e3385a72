/*
 * Holds one connector's compatibility result for a vehicle. kotlinx.serialization maps snake_case
 * JSON keys such as evse_id and is_price_computable to these camelCase properties.
 */
package com.lorravo.multiplatform.api.apis.charge_simulator.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectorCompatibilityEntity(
    @SerialName("connector_id") val connectorID: Long,
    @SerialName("evse_id") val evseID: Long,
    @SerialName("is_vehicle_compatible") val isVehicleCompatible: Boolean,
    @SerialName("has_price_duration") val hasPriceDuration: Boolean,
    @SerialName("is_price_computable") val isPriceComputable: Boolean
) {
    /**
     * Prints all five properties under their Kotlin names, not their JSON keys.
     */
    override fun toString(): String {
        return "ConnectorCompatibilityEntity(connectorID=$connectorID, evseID=$evseID, isVehicleCompatible=$isVehicleCompatible, hasPriceDuration=$hasPriceDuration, isPriceComputable=$isPriceComputable)"
    }
}
