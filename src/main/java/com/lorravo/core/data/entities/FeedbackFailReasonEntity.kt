/*
 * Reason a check-in failed: id, slug, and a display name read from label_translated.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedbackFailReasonEntity(
  public val id: String,
  public val slug: String,
  @Json(name = "label_translated")
  public val name: String,
)
