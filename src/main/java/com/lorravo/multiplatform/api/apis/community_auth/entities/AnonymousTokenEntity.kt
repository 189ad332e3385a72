/*
 * Decodes the anonymous token answer, which carries only an access token and its expiry date as
 * text.
 */
package com.lorravo.multiplatform.api.apis.community_auth.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnonymousTokenEntity(
    @SerialName("oauth2_access_token")
    val token: String,
    @SerialName("date_expired")
    val expirationDate: String,
)
