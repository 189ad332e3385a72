/*
 * Pairs an id read from JSON "key" with a name from "label".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailAmenityEntity(
    @Json(name = "key") val id: String,

    @Json(name = "label") val name: String,
)
