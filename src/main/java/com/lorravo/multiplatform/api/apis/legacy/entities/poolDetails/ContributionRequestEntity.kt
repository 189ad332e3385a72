/*
 * Describes a charging pool submission for kotlinx.serialization: its location, address, opening
 * and reservation options, schedules, stations, owner and photo strings, each bound to a
 * snake_case JSON key. It only carries data and checks no values.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be missing from decoded JSON, but latitude, longitude, both
 * non-null flags, owner and the three lists have none, so input lacking them fails to decode.
 */
@Serializable
class ContributionRequestEntity(
    @SerialName("id") val requestId: Long?,
    @SerialName("name") val name: String? = null,
    @SerialName("charging_pool_access_id") val velleVikAccessId: Long? = null,
    @SerialName("network_id") val networkId: Long? = null,
    @SerialName("location_type_id") val locationTypeId: Long? = null,
    val latitude: Double,
    val longitude: Double,
    @SerialName("number") val number: String? = null,
    @SerialName("street_name") val streetName: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("i18n_country_id") val i18nCountryId: Long? = null,
    @SerialName("is_always_open") val isAlwaysOpen: Boolean,
    @SerialName("is_parking_free") val isParkingFree: Boolean? = null,
    @SerialName("uses_sustainable_energy") val usesSustainableEnergy: Boolean,
    @SerialName("reservation_option_id") val reservationOptionId: Long? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("schedules") val schedules: List<ScheduleEntity>,
    @SerialName("stations") val stations: List<ContributionStationEntity>,
    @SerialName("owner") val owner: ContributionOwnerEntity,
    @SerialName("photos") val photos: List<String>,
)
