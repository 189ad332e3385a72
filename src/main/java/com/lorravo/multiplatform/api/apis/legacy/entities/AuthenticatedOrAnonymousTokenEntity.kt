/*
 * Decodes a legacy token payload that may be anonymous or belong to a signed-in user.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first two keys match AnonymousTokenEntity and the rest default to null, so an anonymous
 * payload also decodes here.
 */
@Serializable
data class AuthenticatedOrAnonymousTokenEntity(
    @SerialName("oauth2_access_token") val token: String,
    @SerialName("date_expired") val expirationDate: String,
    @SerialName("oauth2_refresh_token") val refreshToken: String? = null,
    @SerialName("refresh_date_expired") val refreshExpirationDate: String? = null,
    val user: AuthenticatedTokenUserEntity? = null,
)
