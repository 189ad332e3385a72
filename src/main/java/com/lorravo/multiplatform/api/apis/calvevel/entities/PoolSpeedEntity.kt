/*
 * Decodes a speed entry from the JSON keys "id", "icon" and "map_icon", with the last one stored
 * in mapIcon.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolSpeedEntity(
    @SerialName(value = "id")
    val id: Long,
    val icon: String,
    @SerialName(value = "map_icon")
    val mapIcon: String,
)
