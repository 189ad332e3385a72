/*
 * Describes one cached contribution as a Moshi-mapped class, pairing each constructor property
 * with the JSON key in its @Json annotation. Most keys are snake_case, but "isGreen" is used
 * exactly as written. Coordinates, the always-open and green flags, schedules, stations, owner,
 * photos and the android block are non-nullable, so reading JSON that omits them or gives them as
 * null ends in an exception. The remaining text fields and the parking flag may be null.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionCacheEntity(
	@Json(name = "id")
	val id: String?,
	@Json(name = "name")
	val name: String?,
	@Json(name = "latitude")
	val latitude: Double,
	@Json(name = "longitude")
	val longitude: Double,
	@Json(name = "number")
	val number: String?,
	@Json(name = "street_name")
	val streetName: String?,
	@Json(name = "postal_code")
	val postalCode: String?,
	@Json(name = "city")
	val city: String?,
	@Json(name = "is_always_open")
	val isAlwaysOpen: Boolean,
	@Json(name = "is_parking_free")
	val isParkingFree: Boolean?,
	@Json(name = "isGreen")
	val isGreen: Boolean,
	@Json(name = "description")
	val description: String?,
	@Json(name = "schedules")
	val schedules: List<ScheduleCacheEntity>,
	@Json(name = "stations")
	val stations: List<ContributionStationCacheEntity>,
	@Json(name = "owner")
	val owner: ContributionOwnerCacheEntity,
	@Json(name = "photos")
	val photos: List<String>,
	@Json(name = "android")
	val android: ContributionAndroidCacheEntity,
)
