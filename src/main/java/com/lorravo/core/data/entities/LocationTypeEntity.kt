/*
 * Holds one location type, whose name Moshi fills from the JSON key label_translated.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationTypeEntity(
    val id: String,
    @Json(name = "label_translated") val name: String,
    val icon: String
)
