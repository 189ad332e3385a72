/*
 * Holds a contribution owner's contact details, decoded with kotlinx.serialization, which maps
 * snake_case JSON keys to camelCase properties.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId and android have no defaults, so decoding fails when either key is missing; the
 * other fields default to null.
 */
@Serializable
class ContributionOwnerContentEntity(
    val id: Long? = null,
    @SerialName("user_id")
    val userId: Long,
    val name: String? = null,
    @SerialName("primary_phone")
    val primaryPhone: String? = null,
    @SerialName("primary_phone_country_id")
    val primaryPhoneCountryId: Long? = null,
    val email: String? = null,
    val website: String? = null,
    val android: ContributionOwnerContentAndroidEntity
)
