/*
 * Administrative state with a required id and a required name, where name is read from the JSON
 * key "label_translated".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdministrativeStateEntity(
  public val id: String,
  @Json(name = "label_translated") public val name: String
) {
  public companion object
}
