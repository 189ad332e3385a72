/*
 * Describes a station contribution: three optional IDs, two required flags, required lists of
 * authentication method IDs, parkings and connectors, and a required nested android object. @Json
 * maps each property to its snake_case key.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContributionStationCacheEntity(
    @Json(name = "id") val stationID: String?,
    @Json(name = "charging_station_model_id") val modelID: String?,
    @Json(name = "charging_station_manufacturer_id") val manufacturerID: String?,
    @Json(name = "is_free") val isFree: Boolean,
    @Json(name = "need_authentication") val needAuthentication: Boolean,
    @Json(name = "authentication_methods_ids") val authenticationMethodsIds: List<String>,
    @Json(name = "parkings") val parkings: List<StationParkingCacheEntity>,
    @Json(name = "connectors") val connectors: List<ContributionConnectorCacheEntity>,
    @Json(name = "android") val android: ContributionStationAndroidCacheEntity,
)
