/*
 * Owner record decoded from JSON with Moshi. Every field is nullable, and every field except type
 * declares a null default, so an empty object decodes.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerEntity(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val website: String? = null,
    @Json(name = "primary_phone") val phone: String? = null,
    @Json(name = "primary_phone_country") val phoneCountry: OwnerCountryEntity? = null,
    val network: OwnerNetworkEntity? = null,
    val type: OwnerTypeEntity?
)
