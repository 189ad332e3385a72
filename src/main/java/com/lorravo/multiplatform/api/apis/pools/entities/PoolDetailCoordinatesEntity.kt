/*
 * Decodes a coordinate pair from the JSON keys "lat" and "lon"; both are required Doubles.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolDetailCoordinatesEntity(
    @SerialName("lat") val latitude: Double,
    @SerialName("lon") val longitude: Double,
)
