/*
 * Holds one connector of a contribution, with Json annotations that map the snake_case keys onto
 * its properties for Moshi.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because typeID, isUsable, power and android are non-null, their keys must be present when
 * parsing.
 */
@JsonClass(generateAdapter = true)
class ContributionConnectorEntity(
    @param:Json(name = "id") val connectorID: String?,
    @param:Json(name = "connector_type_id") val typeID: String,
    @param:Json(name = "is_usable") val isUsable: Boolean,
    @param:Json(name = "rated_power_level") val power: Float,
    @param:Json(name = "rated_voltage") val voltage: Float?,
    @param:Json(name = "rated_intensity") val ratedIntensity: Float?,
    @param:Json(name = "current_type_id") val currentTypeId: String?,
    @param:Json(name = "android") val android: ContributionConnectorAndroidEntity
)
