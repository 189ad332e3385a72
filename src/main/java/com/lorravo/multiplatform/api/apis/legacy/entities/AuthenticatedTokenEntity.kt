/*
 * Maps a JSON token response onto Kotlin properties through kotlinx.serialization, with SerialName
 * renaming each key.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Expiry dates stay unparsed strings; lacking defaults, every key must appear when decoding.
 */
@Serializable
data class AuthenticatedTokenEntity(
    @SerialName("oauth2_access_token")
    val token: String,
    @SerialName("oauth2_refresh_token")
    val refreshToken: String,
    @SerialName("date_expired")
    val expirationDate: String,
    @SerialName("refresh_date_expired")
    val refreshExpirationDate: String,
    @SerialName("user")
    val user: AuthenticatedTokenUserEntity
)
