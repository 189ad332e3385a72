/*
 * Cached connector of a contribution. The usability flag and rated power are required, voltage and
 * intensity may be null, and an android block holds the connector and current types.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionConnectorCacheEntity(
	@Json(name = "id")
	val connectorID: String?,
	@Json(name = "is_usable")
	val isUsable: Boolean,
	@Json(name = "rated_power_level")
	val power: Float,
	@Json(name = "rated_voltage")
	val voltage: Float?,
	@Json(name = "rated_intensity")
	val ratedIntensity: Float?,
	@Json(name = "android")
	val android: ContributionConnectorAndroidCacheEntity,
)
