/*
 * Saved-route vehicle model entry with a hybrid flag.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * label is serialized under the key name.
 */
@Serializable
data class SavedRouteRequestVehicleModel(
    val id: Long,
    @SerialName("name") val label: String,
    @SerialName("is_hybrid") val isHybrid: Boolean,
)
