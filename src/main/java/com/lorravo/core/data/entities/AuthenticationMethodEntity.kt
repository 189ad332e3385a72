/*
 * Authentication method with a required id and label and an optional deletion date string. As a
 * plain class, its instances compare by identity.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class AuthenticationMethodEntity(
  public val id: String,
  @Json(name = "label_translated") public val name: String,
  @Json(name = "date_deleted") public val dateDeleted: String?
) {
  public companion object
}
