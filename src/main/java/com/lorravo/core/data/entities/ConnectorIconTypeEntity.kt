/*
 * Icon type id and URL; the URL maps to JSON key icon.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorIconTypeEntity(
    val id: String,
    @Json(name = "icon")
    val iconURL: String
)
