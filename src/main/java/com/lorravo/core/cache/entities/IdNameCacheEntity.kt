package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonClass

/**
 * Both id and name are required non-null strings.
 */
@JsonClass(generateAdapter = true)
data class IdNameCacheEntity(
    val id: String,
    val name: String
)
