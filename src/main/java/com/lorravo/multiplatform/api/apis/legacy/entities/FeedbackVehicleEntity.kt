/*
 * Serializable vehicle record with nested id-name brand and version; JSON keys id and is_hybrid
 * map to renamed properties.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Plain class, so equality is by reference and there is no copy.
 */
@Serializable
class FeedbackVehicleEntity(
    @SerialName("id") val vehicleId: Long,
    val name: String,
    val brand: IdNameEntity,
    val version: IdNameEntity,
    @SerialName("is_hybrid") val isHybrid: Boolean,
)
