package com.lorravo.core.data.entities

import com.squareup.moshi.Json

/**
 * The owner type of a pool ("owner_type"): an id and its translated label.
 */
data class OwnerTypeEntity(
    val id: String,
    @Json(name = "label_translated") val name: String
)
