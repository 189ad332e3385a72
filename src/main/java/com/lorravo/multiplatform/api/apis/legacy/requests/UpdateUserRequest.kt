/*
 * Describes a partial user update whose every field is nullable and defaults to null, so callers
 * set only what changes.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, properties left at their null default are omitted from the encoded
 * body.
 */
@Serializable
data class UpdateUserRequest(
    val username: String? = null,
    val email: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("user_gender_id") val genderId: Long? = null,
    val city: String? = null,
    @SerialName("country_id") val countryId: Long? = null,
    val birthday: String? = null,
    val website: String? = null,
    val phone: String? = null,
    val presentation: String? = null,
    val optin: Boolean? = null,
    @SerialName("vehicle_version_id") val vehicleVersionId: String? = null,
    val newsletter: Boolean? = null,
)
