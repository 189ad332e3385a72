/*
 * Holds a cached type record: id, slug, and a name that Moshi maps from the key label_translated.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentTypeCacheEntity(
    @Json(name = "id") val id: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "label_translated") val name: String
)
