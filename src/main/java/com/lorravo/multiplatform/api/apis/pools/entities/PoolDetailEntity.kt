/*
 * Holds one pool's detail record as decoded by kotlinx.serialization, with @SerialName mapping the
 * snake_case wire keys onto Kotlin property names. Nested entities carry the coordinates, country,
 * owner, network, reservation option, opening schedules, stations and statistics, and plain
 * strings carry values such as speed, access and state.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolScheduleEntity
import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolStatisticEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default (id, slug, name, icon, coordinates, postal_code, city, amenities,
 * speed, location, state) must be present in the input, or decoding throws a
 * SerializationException. Those defaulting to null may be absent. Watch the crossed names: the
 * wire key "coordinates" fills location, while the wire key "location" fills locationType.
 */
@Serializable
data class PoolDetailEntity(
    val id: Long,
    val slug: String,
    val name: String,
    val icon: String,
    @SerialName("coordinates")
    val location: PoolDetailCoordinatesEntity,
    @SerialName("postal_code")
    val zip: String,
    val city: String,
    @SerialName("street_name")
    val streetName: String? = null,
    val number: String? = null,
    @SerialName("storey")
    val floor: String? = null,
    val country: PoolDetailCountryEntity? = null,
    @SerialName("chargemap_pass_compatible")
    val isChargemap: Boolean? = null,
    val amenities: List<String>,
    @SerialName("speed")
    val speedSLUG: String,
    @SerialName("location")
    val locationType: String,
    val access: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean? = null,
    @SerialName("sustainable_energy")
    val usesSustainableEnergy: Boolean? = null,
    @SerialName("parking_free")
    val isParkingFree: Boolean? = null,
    @SerialName("date_updated")
    val dateUpdated: String? = null,
    @SerialName("always_open")
    val isAlwaysOpen: Boolean? = null,
    @SerialName("indoor")
    val isIndoor: Boolean? = null,
    val owner: PoolDetailOwnerEntity? = null,
    @SerialName("owner_type")
    val ownerType: IdEntity? = null,
    val network: PoolDetailNetworkEntity? = null,
    @SerialName("reservation_option")
    val reservationOption: PoolDetailReservationOptionEntity? = null,
    val description: String? = null,
    @SerialName("is_free")
    val isChargeFree: Boolean? = null,
    @SerialName("should_check_prices")
    val displayRates: Boolean? = null,
    val schedules: List<PoolScheduleEntity>? = null,
    val stations: List<PoolDetailStationEntity>? = null,
    val state: String,
    val statistic: PoolStatisticEntity? = null,
)
