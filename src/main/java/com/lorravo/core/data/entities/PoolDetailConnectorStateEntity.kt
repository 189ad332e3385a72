/*
 * Holds a name from JSON "label" and a slug from "key".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailConnectorStateEntity(
    @Json(name = "label") val name: String,
    @Json(name = "key") val slug: String,
)
