/*
 * JSON model of one connector. id, state and isBookable are required, and the other eight
 * properties may be null or absent.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConnectorEntity(
  @Json(name = "id") public val id: String,
  @Json(name = "overall_state") public val state: ConnectorStateEntity,
  @Json(name = "type") public val type: ConnectorTypeEntity?,
  @Json(name = "is_bookable") public val isBookable: Boolean,
  @Json(name = "rated_power_level") public val power: Float?,
  @Json(name = "rated_voltage") public val voltage: Float?,
  @Json(name = "rated_intensity") public val intensity: Float?,
  @Json(name = "is_usable") public val isUsable: Boolean?,
  @Json(name = "default_evse_for_charging") public val evseID: String?,
  @Json(name = "current_type") public val currentType: CurrentTypeEntity?,
  @Json(name = "date_deleted") public val dateDeleted: String?
) {
  public companion object
}
