/*
 * Holds a connector's required connector type and optional current type, read from the
 * connector_type_android and current_type_android keys.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionConnectorAndroidCacheEntity(
	@Json(name = "connector_type_android")
	val type: ConnectorTypeCacheEntity,
	@Json(name = "current_type_android")
	val current: CurrentTypeCacheEntity?,
)
