/*
 * Holds one vehicle a user owns: its brand, version and hybrid flag. Every field is required when
 * read from JSON.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserVehicleEntity(
    val id: String,
    val name: String,
    val brand: VehicleBrandEntity,
    val version: VehicleVersionEntity,
    @Json(name = "is_hybrid") val isHybrid: Boolean
)
