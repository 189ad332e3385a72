/*
 * Request body holding one vehicle version id, sent under the key vehicle_version_id.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleCompatibilityRequest(
    @SerialName("vehicle_version_id") val vehicleVersionId: Long
)
