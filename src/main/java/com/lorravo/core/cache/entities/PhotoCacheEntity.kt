package com.lorravo.core.cache.entities

import com.squareup.moshi.Json

class PhotoCacheEntity(
    @Json(name = "id") val id: String,
    @Json(name = "path") val path: String,
)
