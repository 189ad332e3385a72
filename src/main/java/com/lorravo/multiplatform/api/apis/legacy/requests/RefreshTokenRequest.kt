/*
 * Serializable request holding a refresh token, written under the refresh_token key.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    @SerialName("refresh_token")
    val refreshToken: String,
)
