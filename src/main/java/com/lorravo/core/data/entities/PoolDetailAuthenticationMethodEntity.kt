/*
 * Holds an id and a name from "label"; equality is by reference.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PoolDetailAuthenticationMethodEntity(
    val id: String,
    @Json(name = "label") val name: String,
)
