package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cache form of a rectangular area given by its two corners.
 */
@JsonClass(generateAdapter = true)
class BoundsCacheEntity(
    @Json(name = "southwest")
    val southwest: PositionCacheEntity,

    @Json(name = "northeast")
    val northeast: PositionCacheEntity,
)
