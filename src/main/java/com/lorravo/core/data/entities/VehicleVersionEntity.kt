/*
 * Holds a vehicle version's id and name, both required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleVersionEntity(
    val id: String,
    val name: String
)
