/*
 * Pairs a parking id with its restriction id.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id is nullable but has no default, so with default Json settings its key must still be present.
 */
@Serializable
data class StationParkingEntity(
    val id: Long?,
    @SerialName("parking_restriction_id") val restrictionID: Long,
)
