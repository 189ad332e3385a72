/*
 * Wraps a CountEntity found under the JSON key response as count.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCountEntity(
    @Json(name = "response")
    val count: CountEntity
)
