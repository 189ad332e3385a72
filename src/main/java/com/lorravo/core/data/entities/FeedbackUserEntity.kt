/*
 * User attached to feedback: a required id and username, and an optional avatar string.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeedbackUserEntity(
  public val id: String,
  public val username: String,
  public val avatar: String?,
)
