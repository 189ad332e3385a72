package com.lorravo.core.cache.entities

import moshi.Json
import moshi.JsonClass

/**
 * The JSON key is id while the property is uid.
 */
@JsonClass(generateAdapter = true)
class DisplayedAdCacheEntity(
    @Json(name = "id") val uid: String,
    @Json(name = "hideUntil") val hideUntil: Long
)
