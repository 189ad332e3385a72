package com.lorravo.core.cache.entities

import com.squareup.moshi.Json

/** Cache form of a latitude/longitude pair. */
class PositionCacheEntity(
    @Json(name = "lat") val latitude: Double,
    @Json(name = "lng") val longitude: Double,
)
