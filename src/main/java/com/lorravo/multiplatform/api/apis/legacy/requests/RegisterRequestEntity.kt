/*
 * Holds registration fields for kotlinx.serialization, which encodes each property under its name
 * or its @SerialName key.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * For example, password is sent as "new_password" and countryId as "country_id".
 */
@Serializable
data class RegisterRequestEntity(
    val username: String,
    val email: String,
    @SerialName("new_password") val password: String,
    @SerialName("country_id") val countryId: Long,
    @SerialName("i18n_language_code") val i18n_language_code: String,
    @SerialName("i18n_country_code") val i18n_country_code: String,
)
