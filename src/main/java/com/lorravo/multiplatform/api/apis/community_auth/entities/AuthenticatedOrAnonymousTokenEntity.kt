package com.lorravo.multiplatform.api.apis.community_auth.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Merge between [AuthenticatedTokenEntity] and [AnonymousTokenEntity], so that either answer can be decoded.
 *
 * When the user is identified, API answer with something like that :
 *
 * {
 *     "oauth2_access_token": "xxx",
 *     "oauth2_refresh_token": "xxx",
 *     "date_expired": "xxx",
 *     "refresh_date_expired": "xxx",
 *     "user": {
 *         "id": 1234,
 *         "email": "xxx"
 *     }
 * }
 *
 * When the user is anonymous one, it's answers with something like that :
 *
 * {
 *     "oauth2_access_token": "zzz",
 *     "date_expired": "zzz"
 * }
 *
 * @property refreshToken is nullable because it's not present when answering with an anonymous token.
 * @property refreshExpirationDate is nullable because it's not present when answering with an anonymous token.
 * @property user is nullable because it's not present when answering with an anonymous token.
 */
@Serializable
data class AuthenticatedOrAnonymousTokenEntity(
    @SerialName("oauth2_access_token")
    val token: String,
    @SerialName("date_expired")
    val expirationDate: String,
    @SerialName("oauth2_refresh_token")
    val refreshToken: String? = null,
    @SerialName("refresh_date_expired")
    val refreshExpirationDate: String? = null,
    val user: AuthenticatedTokenUserEntity? = null,
)
