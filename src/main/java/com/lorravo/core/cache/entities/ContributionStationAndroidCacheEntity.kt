/*
 * Holds a station's optional model and manufacturer and a required list of authentication methods,
 * each mapped by @Json to a key ending in "_android".
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContributionStationAndroidCacheEntity(
    @Json(name = "charging_station_model_android") val model: IdNameCacheEntity?,
    @Json(name = "charging_station_manufacturer_android") val manufacturer: IdNameCacheEntity?,
    @Json(name = "authentication_methods_android") val authenticationMethods: List<IdLabelTranslatedCacheEntity>,
)
