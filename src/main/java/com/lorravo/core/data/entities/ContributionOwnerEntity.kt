/*
 * Pairs an owner type string with its content, and both are required when parsing.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionOwnerEntity(
    @param:Json(name = "type") val type: String,
    val content: ContributionOwnerContentEntity
)
