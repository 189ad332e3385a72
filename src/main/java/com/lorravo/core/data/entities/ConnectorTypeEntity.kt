/*
 * label_translated maps to name, type to slug and icon to iconURL; all four strings are required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorTypeEntity(
    val id: String,
    @Json(name = "label_translated") val name: String,
    @Json(name = "type") val slug: String,
    @Json(name = "icon") val iconURL: String
) {

    companion object
}
