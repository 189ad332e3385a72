/*
 * Holds a vehicle model's id, name and hybrid flag, all required in JSON.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleModelEntity(
    val id: String,
    val name: String,
    @Json(name = "is_hybrid") val isHybrid: Boolean,
)
