/*
 * Holds one pool's detail as decoded from JSON by kotlinx.serialization, with each property bound
 * to a key through SerialName. Several property names differ from their keys, such as zip for
 * postal_code, floor for storey, countryString for country_code and owner for pool_owner. Nested
 * objects and paginated lists (photos, descriptions, schedules, stations) are decoded into the
 * imported entity types.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.community.entities.PoolPhotoEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless the input carries id, lat, lng, postal_code, city, name, slug, amenities
 * and location_type, because those properties have neither a default nor a nullable type. The
 * is_verified key also has no default, so under default Json settings it must be present, though
 * it may be null. Every other key may be absent and then decodes to null.
 */
@Serializable
data class LatestPoolDetailEntity(
    @SerialName("id") val id: Long,
    @SerialName("lat") val lat: Double,
    @SerialName("lng") val lng: Double,
    @SerialName("postal_code") val zip: String,
    @SerialName("city") val city: String,
    @SerialName("street_name") val streetName: String? = null,
    @SerialName("number") val number: String? = null,
    @SerialName("storey") val floor: String? = null,
    @SerialName("country") val country: CountryEntity? = null,
    @SerialName("country_code") val countryString: String? = null,
    @SerialName("name") val name: String,
    @SerialName("can_charge_with_chargemap") val isChargemap: Boolean? = null,
    @SerialName("rating") val rating: Float? = null,
    @SerialName("slug") val slug: String,
    @SerialName("amenities") val amenities: List<String>,
    @SerialName("speed") val speed: PoolSpeedEntity? = null,
    @SerialName("photos") val photos: PaginatedContentEntity<PoolPhotoEntity>? = null,
    @SerialName("location_type") val locationType: IdEntity,
    @SerialName("access") val access: IdEntity? = null,
    @SerialName("is_verified") val isVerified: Boolean?,
    @SerialName("uses_sustainable_energy") val usesSustainableEnergy: Boolean? = null,
    @SerialName("is_parking_free") val isParkingFree: Boolean? = null,
    @SerialName("date_updated") val dateUpdated: String? = null,
    @SerialName("is_always_open") val isAlwaysOpen: Boolean? = null,
    @SerialName("is_indoor") val isIndoor: Boolean? = null,
    @SerialName("pool_owner") val owner: OwnerEntity? = null,
    @SerialName("owner_type") val ownerType: IdEntity? = null,
    @SerialName("network") val network: IdNameEntity? = null,
    @SerialName("reservation_option") val reservationOption: IdEntity? = null,
    @SerialName("descriptions") val descriptions: PaginatedContentEntity<DescriptionEntity>? = null,
    @SerialName("primary_photo") val primaryPhoto: PoolPhotoEntity? = null,
    @SerialName("schedules") val schedules: PaginatedContentEntity<ScheduleEntity>? = null,
    @SerialName("isChargeFree") val isChargeFree: Boolean? = null,
    @SerialName("stations") val stations: PaginatedContentEntity<StationEntity>? = null,
)
