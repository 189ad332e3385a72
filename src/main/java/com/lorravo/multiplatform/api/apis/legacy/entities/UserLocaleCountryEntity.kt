/*
 * Reads a user's country, keeping its ISO 3166-1 alpha-2 value as code.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLocaleCountryEntity(
    @SerialName("iso_3166_1_alpha_2") val code: String,
)
