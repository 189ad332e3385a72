/*
 * Plain class, so there is no data-class equals or copy; type is required and current is nullable.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionConnectorAndroidEntity(
    @Json(name = "connector_type_android") val type: ConnectorTypeEntity,
    @Json(name = "current_type_android") val current: CurrentTypeEntity?
)
