/*
 * Describes a station contribution: identifiers for administrative state, model, manufacturer and
 * authentication methods, plus pricing and authentication flags, parkings, connectors and nested
 * Android details.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContributionStationEntity(
  @Json(name = "id") val stationID: String?,
  @Json(name = "charging_administrative_state_id") val administrativeStateID: String,
  @Json(name = "charging_station_model_id") val modelID: String?,
  @Json(name = "charging_station_manufacturer_id") val manufacturerID: String?,
  @Json(name = "is_free") val isFree: Boolean,
  @Json(name = "need_authentication") val needAuthentication: Boolean,
  @Json(name = "authentication_methods_ids") val authenticationMethodsIds: List<String>,
  @Json(name = "parkings") val parkings: List<StationParkingEntity>,
  val connectors: List<ContributionConnectorEntity>,
  @Json(name = "android")
  val android: ContributionStationAndroidEntity
)
