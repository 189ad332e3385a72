/*
 * Serializable request carrying an external token, written under the external_token key, plus an
 * endpoint field defaulting to an empty string.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExternalTokenRequest(
    @SerialName("external_token")
    val externalToken: String,
    val endPoint: String = "",
)
