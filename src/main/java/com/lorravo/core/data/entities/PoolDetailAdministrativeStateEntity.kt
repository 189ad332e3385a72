/*
 * Pairs an id with a name that JSON carries under "label".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailAdministrativeStateEntity(
    val id: String,
    @Json(name = "label") val name: String,
)
