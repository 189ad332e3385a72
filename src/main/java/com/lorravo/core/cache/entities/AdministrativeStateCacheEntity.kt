/*
 * Data class that pairs an id with a name read from the JSON key label_translated.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdministrativeStateCacheEntity(
    val id: String,
    @Json(name = "label_translated") val name: String
)
