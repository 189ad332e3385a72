/*
 * Decodes the authenticated token answer. Every field lacks a default, so decoding fails when the
 * refresh token, its expiry or the user object is missing.
 */
package com.lorravo.multiplatform.api.apis.community_auth.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both expiry dates stay as raw strings and are not parsed here.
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
    val user: AuthenticatedTokenUserEntity,
)
