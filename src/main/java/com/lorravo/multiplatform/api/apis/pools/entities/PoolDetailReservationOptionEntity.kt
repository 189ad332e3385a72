/*
 * Reservation option record; id and name have no defaults, so both are required.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * name is decoded from the label_translated key.
 */
@Serializable
data class PoolDetailReservationOptionEntity(
    val id: Long,
    @SerialName("label_translated")
    val name: String,
)
