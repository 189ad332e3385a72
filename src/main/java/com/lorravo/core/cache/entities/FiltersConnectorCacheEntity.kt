/*
 * Holds the id of a connector filter, stored in JSON under the name "id".
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersConnectorCacheEntity(
        @Json(name = "id")
        val id: String
)
