/*
 * Serializable vehicle brand record that pairs a numeric id with a display name for
 * kotlinx.serialization.
 */
package com.lorravo.multiplatform.api.apis.vehicly.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleBrandEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
)
