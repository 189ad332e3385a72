package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A parking spot of a cached station; the vehicle type is "1" for cars and "5" for motorcycles. */
@JsonClass(generateAdapter = true)
class StationParkingCacheEntity(
    @Json(name = "id") val id: String?,
    @Json(name = "vehicle_type_id") val vehicleTypeId: String,
)
