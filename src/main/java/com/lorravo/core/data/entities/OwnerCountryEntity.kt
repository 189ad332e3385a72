/*
 * Immutable country record that Moshi decodes from JSON. id and name are required, the other
 * fields are optional, and only icon and phoneInternationalCode declare defaults.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerCountryEntity(
    val id: String,
    @Json(name = "name_translated") val name: String,
    val icon: String? = null,
    @Json(name = "iso_3166_1_alpha_2") val iso2: String?,
    val latitude: Double?,
    val longitude: Double?,
    @Json(name = "phone_international_code") val phoneInternationalCode: String? = null
)
