/*
 * Phone record for a pool owner; each field is optional and defaults to null.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * countryPhoneCode is read from the country_prefix key, not from a key matching its name.
 */
@Serializable
data class PoolDetailOwnerPhoneEntity(
    val number: String? = null,
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("country_name")
    val countryName: String? = null,
    @SerialName("country_prefix")
    val countryPhoneCode: String? = null,
)
