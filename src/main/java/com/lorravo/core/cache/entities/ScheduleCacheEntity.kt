package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One opening slot of a cached contribution; dayOfWeek runs from 1 (Monday) to 7 (Sunday). */
@JsonClass(generateAdapter = true)
class ScheduleCacheEntity(
    @Json(name = "id") val id: String?,
    @Json(name = "day_of_week") val dayOfWeek: Int,
    @Json(name = "time_start") val timeStart: String,
    @Json(name = "time_end") val timeEnd: String,
)
