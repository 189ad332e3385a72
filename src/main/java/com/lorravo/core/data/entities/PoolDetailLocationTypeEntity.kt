/*
 * Holds a location type read from JSON: an id, with the label and url keys mapped to name and
 * icon.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailLocationTypeEntity(
  val id: String,
  @Json(name = "label") val name: String,
  @Json(name = "url") val icon: String,
)
