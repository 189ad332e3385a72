/*
 * Holds a schedule entry for one day, with its opening and closing times kept as raw strings; only
 * id may be null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringScheduleEntity(
    val id: String?,
    val day: String,
    @Json(name = "opening_time") val openingTime: String,
    @Json(name = "closing_time") val closingTime: String,
)
