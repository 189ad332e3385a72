/*
 * Holds an id, slug and translated label, all required and non-null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentTypeEntity(
    val id: String,
    val slug: String,
    @Json(name = "label_translated") val name: String,
)
