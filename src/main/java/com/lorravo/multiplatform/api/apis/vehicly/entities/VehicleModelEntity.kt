/*
 * Serializable vehicle model record; none of its three fields has a default, so decoding fails if
 * any key is missing.
 */
package com.lorravo.multiplatform.api.apis.vehicly.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleModelEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("is_hybrid")
    val isHybrid: Boolean,
)
