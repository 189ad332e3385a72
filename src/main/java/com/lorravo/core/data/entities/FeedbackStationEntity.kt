/*
 * Feedback's station: a required id and an optional name read from label.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedbackStationEntity(
  public val id: String,
  @Json(name = "label")
  public val name: String? = null,
)
