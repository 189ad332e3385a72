/*
 * Decodes one geographic point from the JSON keys lat, lng and icon.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent pool, distance or count keys decode as null.
 */
@Serializable
data class PointEntity(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lng")
    val longitude: Double,
    @SerialName("icon")
    val iconName: String,
    val pool: PoolEntity? = null,
    val distance: Int? = null,
    val count: Int? = null,
)
