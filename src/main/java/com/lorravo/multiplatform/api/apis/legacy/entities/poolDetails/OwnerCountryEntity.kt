/*
 * Serializable country record where SerialName links the translated name, ISO 3166-1 alpha-2 code
 * and phone prefix keys to shorter property names.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and name are required; every other field defaults to null when its key is missing.
 */
@Serializable
data class OwnerCountryEntity(
    val id: Long,
    @SerialName("name_translated")
    val name: String,
    val icon: String? = null,
    @SerialName("iso_3166_1_alpha_2")
    val iso2: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("phone_international_code")
    val phoneInternationalCode: String? = null,
)
