/*
 * Holds the Android-specific part of a contribution station under JSON keys ending in "_android".
 * Model and manufacturer may be null; administrative state and the authentication method list are
 * required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContributionStationAndroidEntity(
  @Json(name = "charging_administrative_state_android") val administrativeState: AdministrativeStateEntity,
  @Json(name = "charging_station_model_android") val model: StationModelEntity?,
  @Json(name = "charging_station_manufacturer_android") val manufacturer: StationManufacturerEntity?,
  @Json(name = "authentication_methods_android") val authenticationMethods: List<AuthenticationMethodEntity>
)
