/*
 * A speed record mapped by Moshi, whose @Json names bind snake_case keys. The seven leading fields
 * are required, while icon and mapIcon default to null, so their keys may be omitted.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolSpeedEntity(
    val id: String,
    val slug: String,
    @Json(name = "min_power_level")
    val minimumPower: String,
    @Json(name = "max_power_level")
    val maximumPower: String,
    @Json(name = "translations")
    val translations: String,
    @Json(name = "name_translated")
    val translatedName: String,
    @Json(name = "default_power_level")
    val defaultPowerLevel: Float,
    val icon: String? = null,
    @Json(name = "map_icon")
    val mapIcon: String? = null,
)
