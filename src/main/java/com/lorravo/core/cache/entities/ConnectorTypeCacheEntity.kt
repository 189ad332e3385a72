/*
 * Cached connector type with four required strings; name, slug and iconURL are stored under the
 * JSON keys label_translated, type and icon.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorTypeCacheEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "label_translated")
    val name: String,
    @Json(name = "type")
    val slug: String,
    @Json(name = "icon")
    val iconURL: String,
)
