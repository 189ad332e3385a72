/*
 * Connector type record; JSON keys label, key and url map onto name, slug and iconURL.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailConnectorTypeEntity(
    val id: String,
    @Json(name = "label") val name: String,
    @Json(name = "key") val slug: String,
    @Json(name = "url") val iconURL: String?
)
