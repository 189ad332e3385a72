/*
 * Id and label pair for a saved route vehicle's brand and version; label serializes as name.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavedRouteVehicleItem(
    val id: Long,
    @SerialName("name") val label: String,
)
