/*
 * Describes a connector read from JSON. id and overall_state are required, while connector_type,
 * is_bookable, power, voltage, intensity and current_type are nullable and may be absent or null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailConnectorEntity(
    @Json(name = "id") val id: String,
    @Json(name = "overall_state") val state: PoolDetailConnectorStateEntity,
    @Json(name = "connector_type") val type: PoolDetailConnectorTypeEntity?,
    @Json(name = "is_bookable") val isBookable: Boolean?,
    @Json(name = "power") val power: Float?,
    @Json(name = "voltage") val voltage: Float?,
    @Json(name = "intensity") val intensity: Float?,
    @Json(name = "current_type") val currentType: PoolDetailCurrentTypeEntity?
)
