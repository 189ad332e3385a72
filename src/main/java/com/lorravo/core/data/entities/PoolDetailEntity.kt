/*
 * Holds the detail of one pool as decoded from JSON by Moshi, including its address, coordinates,
 * rating, flags and nested country, owner, network, schedule and station entities. Each @Json
 * annotation binds a property to a differently named JSON key, so renaming the Kotlin property
 * keeps the wire format, while editing the annotation changes it.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi's code generator builds the adapter. Non-null properties with no
 * default, such as id, latitude, amenities and locationType, make decoding fail when their key is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class PoolDetailEntity(
    val id: String,
    val slug: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    @Json(name = "postal_code") val zip: String,
    val city: String,
    @Json(name = "street_name") val streetName: String? = null,
    val number: String? = null,
    @Json(name = "storey") val floor: String? = null,
    val country: PoolDetailCountryEntity?,
    @Json(name = "chargemap_pass_compatible") val isChargemap: Boolean?,
    val rating: Float?,
    val amenities: List<PoolDetailAmenityEntity>,
    @Json(name = "speed") val speedSlug: String?,
    @Json(name = "location") val locationType: PoolDetailLocationTypeEntity,
    val access: PoolDetailPoolAccessEntity?,
    @Json(name = "is_verified") val isVerified: Boolean?,
    @Json(name = "sustainable_energy") val usesSustainableEnergy: Boolean?,
    @Json(name = "parking_free") val isParkingFree: Boolean?,
    @Json(name = "date_updated") val dateUpdated: String?,
    @Json(name = "always_open") val isAlwaysOpen: Boolean?,
    @Json(name = "indoor") val isIndoor: Boolean?,
    @Json(name = "owner") val owner: PoolDetailOwnerEntity?,
    @Json(name = "owner_type") val ownerType: OwnerTypeEntity?,
    @Json(name = "network") val network: PoolDetailNetworkEntity?,
    @Json(name = "reservation_option") val reservationOption: ReservationOptionEntity?,
    @Json(name = "description") val description: String?,
    @Json(name = "is_free") val isChargeFree: Boolean?,
    @Json(name = "should_check_prices") val displayRates: Boolean?,
    val schedules: List<StringScheduleEntity>?,
    val stations: List<PoolDetailStationEntity>?,
)
