/*
 * The min and max power levels are stored as strings and the default level as a Float; icon is the
 * only nullable field.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectorSpeedEntity(
    val id: String,
    @Json(name = "name_translated") val name: String,
    @Json(name = "min_power_level") val minimumPower: String,
    @Json(name = "max_power_level") val maximumPower: String,
    @Json(name = "default_power_level") val averagePower: Float,
    val icon: String?
)
