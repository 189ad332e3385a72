/*
 * Current type record; JSON keys key and label become slug and name, and id is unchanged.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailCurrentTypeEntity(
    val id: String,
    @Json(name = "key") val slug: String,
    @Json(name = "label") val name: String
)
