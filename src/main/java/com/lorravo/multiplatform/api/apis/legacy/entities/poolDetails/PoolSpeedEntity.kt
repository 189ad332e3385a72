/*
 * Decodes one speed level, mapping the power-level and translated-name JSON keys to Kotlin
 * property names.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only icon and mapIcon have defaults, so a payload missing any other key fails to decode.
 * defaultPowerLevel is a Float, while both power bounds are Int.
 */
@Serializable
data class PoolSpeedEntity(
    val id: Long,
    val slug: String,
    @SerialName("min_power_level")
    val minimumPower: Int,
    @SerialName("max_power_level")
    val maximumPower: Int,
    val translations: String,
    @SerialName("name_translated")
    val translatedName: String,
    @SerialName("default_power_level")
    val defaultPowerLevel: Float,
    val icon: String? = null,
    @SerialName("map_icon")
    val mapIcon: String? = null,
)
