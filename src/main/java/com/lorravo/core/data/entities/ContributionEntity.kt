/*
 * Describes a contributed charging location, read from and written to JSON via Moshi, where the
 * Json annotations map snake_case keys onto properties.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The last five parameters have no Json annotation, so their JSON key equals the property name.
 * latitude, longitude, isAlwaysOpen, isGreen, schedules, stations, owner and photos are non-null
 * and must appear when parsing. isGreen is read from "uses_sustainable_energy".
 */
@JsonClass(generateAdapter = true)
class ContributionEntity(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "charging_pool_access_id") val velleVikAccessId: String?,
    @param:Json(name = "network_id") val networkId: String?,
    @param:Json(name = "location_type_id") val locationTypeId: String?,
    @param:Json(name = "latitude") val latitude: Double,
    @param:Json(name = "longitude") val longitude: Double,
    @param:Json(name = "number") val number: String?,
    @param:Json(name = "street_name") val streetName: String?,
    @param:Json(name = "postal_code") val postalCode: String?,
    @param:Json(name = "city") val city: String?,
    @param:Json(name = "i18n_country_id") val i18nCountryId: String?,
    @param:Json(name = "is_always_open") val isAlwaysOpen: Boolean,
    @param:Json(name = "is_parking_free") val isParkingFree: Boolean?,
    @param:Json(name = "uses_sustainable_energy") val isGreen: Boolean,
    @param:Json(name = "reservation_option_id") val reservationOptionId: String?,
    val description: String?,
    val schedules: List<ScheduleEntity>,
    val stations: List<ContributionStationEntity>,
    val owner: ContributionOwnerEntity,
    val photos: List<String>
)
