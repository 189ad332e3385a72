/*
 * Carries a language code and country code, serialized under the i18n_language_code and
 * i18n_country_code keys.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLocaleUpdateRequest(
    @SerialName("i18n_language_code")
    val languageCode: String,
    @SerialName("i18n_country_code")
    val countryCode: String
)
