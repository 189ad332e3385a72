/*
 * Reads a user's language, keeping its ISO 639-1 value as code.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLocaleLanguageEntity(
    @SerialName("iso_639_1") val code: String,
)
