/*
 * Describes a cached country. @Json maps its properties to JSON keys; icon and
 * phoneInternationalCode default to null, and latitude and longitude are nullable without
 * defaults.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCacheEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "name_translated")
    val name: String,
    @Json(name = "icon")
    val icon: String? = null,
    @Json(name = "iso_3166_1_alpha_2")
    val iso2: String,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "phone_international_code")
    val phoneInternationalCode: String? = null,
)
