/*
 * Cached contribution record for Moshi. access, photos_existing, photos_deleted, date and jobs are
 * non-null and required by the generated adapter, while the other fields are nullable. Property
 * names match their JSON keys except photosNew, which is stored under photos_new.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionAndroidCacheEntity(
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "access")
    val access: IdLabelTranslatedCacheEntity,
    @Json(name = "network")
    val network: IdNameCacheEntity?,
    @Json(name = "locationType")
    val locationType: LocationTypeCacheEntity?,
    @Json(name = "country")
    val country: CountryCacheEntity?,
    @Json(name = "reservationOption")
    val reservationOption: IdLabelTranslatedCacheEntity?,
    @Json(name = "photos_existing")
    val photos_existing: List<PhotoCacheEntity>,
    @Json(name = "photos_new")
    val photosNew: List<String>?,
    @Json(name = "photos_deleted")
    val photos_deleted: List<PhotoCacheEntity>,
    @Json(name = "date")
    val date: String,
    @Json(name = "jobs")
    val jobs: List<String>,
    @Json(name = "isPassCompatible")
    val isPassCompatible: Boolean?,
)
