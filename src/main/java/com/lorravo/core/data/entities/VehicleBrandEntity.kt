/*
 * Holds a vehicle brand's id and name, both required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleBrandEntity(
    val id: String,
    val name: String
)
