/*
 * Cache form of a photo: a required id and path, under those JSON names.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PhotoCacheEntity(
    @Json(name = "id") val id: String,
    @Json(name = "path") val path: String,
)
