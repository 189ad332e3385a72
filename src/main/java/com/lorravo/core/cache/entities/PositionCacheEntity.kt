package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Cache form of a latitude/longitude pair. */
@JsonClass(generateAdapter = true)
class PositionCacheEntity(
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lng") val longitude: Double,
)
