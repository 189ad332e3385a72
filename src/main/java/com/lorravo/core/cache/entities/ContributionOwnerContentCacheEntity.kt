package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The owner's details of a cached contribution; only android is required. */
@JsonClass(generateAdapter = true)
class ContributionOwnerContentCacheEntity(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "primary_phone") val primaryPhone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "website") val website: String?,
    @Json(name = "android") val android: ContributionOwnerContentAndroidCacheEntity,
)
