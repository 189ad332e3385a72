/*
 * Holds a network's id and name, with an optional average rating, rating count and warning message
 * read from snake_case JSON keys.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailNetworkEntity(
      val id: String,
      val name: String,
  @Json(name = "average_rating") val averageRating: Float?,
  @Json(name = "rating_count") val ratingCount: Int?,
  @Json(name = "warning_message") val warningMessage: String?
)
