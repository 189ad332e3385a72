/*
 * Holds an owner as decoded by kotlinx.serialization. The phone number and its country are read
 * from the primary_phone and primary_phone_country keys.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any key may be missing from the payload and
 * the object still decodes.
 */
@Serializable
data class OwnerEntity(
    val id: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val website: String? = null,
    @SerialName("primary_phone")
    val phone: String? = null,
    @SerialName("primary_phone_country")
    val phoneCountry: OwnerCountryEntity? = null,
    val network: IdEntity? = null,
    val type: IdEntity? = null,
)
