/*
 * Holds one country read from JSON, mapping snake_case keys to properties; only icon and phone
 * code have defaults when absent.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Coordinates are nullable but have no default value.
 */
@JsonClass(generateAdapter = true)
data class CountryEntity(
    val id: String,
    @Json(name = "name_translated") val name: String,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "iso_3166_1_alpha_2") val iso2: String,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "phone_international_code") val phoneInternationalCode: String? = null
)
