/*
 * Network record decoded with Moshi: id is required, and the warning message and rating fields
 * default to null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerNetworkEntity(
    val id: String,
    @Json(name = "warning_message_translated") val warningMessage: String? = null,
    val averageRating: Float? = null,
    val ratingCount: Int? = null
)
