/*
 * Connector icon entry with an optional icon type, a required count and a required maximum power.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConnectorIconEntity(
  @Json(name = "connector_type") public val type: ConnectorIconTypeEntity?,
  public val count: Int,
  @Json(name = "power_max") public val power: Float
)
