/*
 * One schedule entry; id and dateDeleted may be null, while day and both times are required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleEntity(
    val id: String?,
    val day: Int,
    @Json(name = "date_deleted")
    val dateDeleted: String?,
    @Json(name = "opening_time")
    val openingTime: String,
    @Json(name = "closing_time")
    val closingTime: String
)
