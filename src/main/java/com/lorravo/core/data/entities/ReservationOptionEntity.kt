/*
 * One reservation option; the JSON key label_translated is read into name.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationOptionEntity(
    val id: String,
    @Json(name = "label_translated")
    val name: String
)
