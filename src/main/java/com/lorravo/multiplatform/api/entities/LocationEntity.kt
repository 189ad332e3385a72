/*
 * Holds a serializable latitude and longitude pair as double values.
 */
package com.lorravo.multiplatform.api.entities

import kotlinx.serialization.Serializable

@Serializable
data class LocationEntity(
    val latitude: Double,
    val longitude: Double,
)
