/*
 * Holds a station manufacturer; both id and name are required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationManufacturerEntity(
    val id: String,
    val name: String
)
