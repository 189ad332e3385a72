package com.lorravo.core.data.entities

import com.squareup.moshi.Json

/**
 * The access level of a pool ("access"): an id and its translated label.
 */
data class PoolAccessEntity(
    val id: String,
    @Json(name = "label_translated") val name: String
)
