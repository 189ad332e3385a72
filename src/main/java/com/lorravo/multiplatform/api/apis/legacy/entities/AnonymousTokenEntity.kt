/*
 * Decodes the legacy anonymous token payload, keeping the access token and its expiry date as raw
 * strings.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnonymousTokenEntity(
    @SerialName("oauth2_access_token") val token: String,
    @SerialName("date_expired") val expirationDate: String,
)
