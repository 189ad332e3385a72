/*
 * Pairs an ad identifier, stored as uid under the JSON key id, with a hideUntil number.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisplayedAdCacheEntity(
    @Json(name = "id") val uid: String,
    @Json(name = "hideUntil") val hideUntil: Long
)
