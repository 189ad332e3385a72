/*
 * A network filter entry with a numeric id, a name and a selection flag, all required in JSON.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersNetworkCacheEntity(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "isSelected")
        val isSelected: Boolean
)
