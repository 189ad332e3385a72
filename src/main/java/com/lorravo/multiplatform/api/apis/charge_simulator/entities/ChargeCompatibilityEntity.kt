package com.lorravo.multiplatform.api.apis.charge_simulator.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether a vehicle version can charge at a pool, and the verdict per connector. */
@Serializable
data class ChargeCompatibilityEntity(
    @SerialName("is_vehicle_compatible") val isVehicleCompatible: Boolean? = null,
    @SerialName("connector_compatibility") val connectorCompatibility: List<ConnectorCompatibilityEntity>? = null,
)
