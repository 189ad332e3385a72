/*
 * Holds one pool access option, whose name arrives under the JSON key label.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailPoolAccessEntity(
    val id: String,
    @Json(name = "label") val name: String,
)
