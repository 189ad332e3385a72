/*
 * Gender option: an id plus a display name read from short_label_translated.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GenderEntity(
  public val id: String,
  @Json(name = "short_label_translated")
  public val name: String,
)
