/*
 * Carries the pool and vehicle version IDs for a compatibility query, serialized as pool_id and
 * vehicle_version_id.
 */
package com.lorravo.multiplatform.api.apis.charge_simulator.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetChargeCompatibilityRequest(
    @SerialName("pool_id") val poolID: Long,
    @SerialName("vehicle_version_id") val vehicleVersionID: Long
) {
    /**
     * Logs the Kotlin property names, not the JSON keys.
     */
    override fun toString(): String {
        return "GetChargeCompatibilityRequest(poolID=$poolID, vehicleVersionID=$vehicleVersionID)"
    }
}
