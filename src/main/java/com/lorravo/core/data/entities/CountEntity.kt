/*
 * Wraps one integer count that arrives under the JSON key "content".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountEntity(
  @Json(name = "content") val value: Int
)
