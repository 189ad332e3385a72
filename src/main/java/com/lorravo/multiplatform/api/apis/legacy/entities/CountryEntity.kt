/*
 * Holds a country decoded from JSON, with its snake_case keys mapped onto Kotlin properties.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires id, name and iso2; the other four properties fall back to null when their keys
 * are absent.
 */
@Serializable
data class CountryEntity(
    val id: Long,
    @SerialName("name_translated")
    val name: String,
    @SerialName("iso_3166_1_alpha_2")
    val iso2: String,
    val icon: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("phone_international_code")
    val phoneInternationalCode: String? = null
)
