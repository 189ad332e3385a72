/*
 * Pairs an id with a label_translated name; as a plain class, it compares by identity.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthenticationMethodCacheEntity(
    val id: String,
    @Json(name = "label_translated") val name: String
)
