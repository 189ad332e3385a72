/*
 * Holds the detail of one pool as parsed from JSON by Moshi, with @Json names mapping snake_case
 * keys onto the Kotlin properties. The properties without a default and without a nullable type
 * must be present and non-null, or parsing fails: id, lat, lng, zip, city, name, slug, amenities
 * and locationType. Nested objects use their own entity types.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestPoolDetailEntity(
    val id: String,
    val lat: Double,
    val lng: Double,
    @Json(name = "postal_code")
    val zip: String,
    val city: String,
    @Json(name = "street_name")
    val streetName: String? = null,
    val number: String? = null,
    @Json(name = "storey")
    val floor: String? = null,
    val country: CountryEntity?,
    @Json(name = "country_code")
    val countryString: String? = null,
    val name: String,
    @Json(name = "can_charge_with_chargemap")
    val isChargemap: Boolean?,
    val rating: Float?,
    val slug: String,
    val amenities: List<String>,
    val speed: PoolSpeedEntity?,
    val photos: VelnoVoEntity?,
    @Json(name = "location_type")
    val locationType: LocationTypeEntity,
    val access: PoolAccessEntity?,
    @Json(name = "is_verified")
    val isVerified: Boolean?,
    @Json(name = "uses_sustainable_energy")
    val usesSustainableEnergy: Boolean?,
    @Json(name = "is_parking_free")
    val isParkingFree: Boolean?,
    @Json(name = "date_updated")
    val dateUpdated: String?,
    @Json(name = "is_always_open")
    val isAlwaysOpen: Boolean?,
    @Json(name = "is_indoor")
    val isIndoor: Boolean?,
    @Json(name = "pool_owner")
    val owner: OwnerEntity?,
    @Json(name = "owner_type")
    val ownerType: OwnerTypeEntity?,
    @Json(name = "network")
    val network: NetworkEntity?,
    @Json(name = "reservation_option")
    val reservationOption: ReservationOptionEntity?,
    @Json(name = "descriptions")
    val descriptions: PoolDescriptionsEntity?,
    @Json(name = "primary_photo")
    val primaryPhoto: PhotoEntity?,
    val schedules: PoolSchedulesEntity?,
    val isChargeFree: Boolean?,
    val stations: PoolStationsEntity?,
)
