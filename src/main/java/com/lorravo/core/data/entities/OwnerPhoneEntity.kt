package com.lorravo.core.data.entities

import com.squareup.moshi.Json

/**
 * The phone of a pool owner; every field is optional.
 */
data class OwnerPhoneEntity(
    val number: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "country_name") val countryName: String? = null,
    @Json(name = "country_prefix") val countryPhoneCode: String? = null
)
