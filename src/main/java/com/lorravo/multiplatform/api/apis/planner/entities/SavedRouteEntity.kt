/*
 * Decodes a saved route: the JSON key response fills route, and date_saved stays an unparsed
 * string.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavedRouteEntity(
  val request: SavedRouteRequest,
  @SerialName("response")
  val route: RouteEntity,
  @SerialName("date_saved")
  val dateSaved: String,
  val vehicle: SavedRouteVehicle
)
