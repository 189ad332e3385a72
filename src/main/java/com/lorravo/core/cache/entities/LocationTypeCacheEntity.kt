/*
 * Cache form of a location type: a required id and name and an optional icon, under those JSON
 * names.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocationTypeCacheEntity(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "icon") val icon: String?,
)
