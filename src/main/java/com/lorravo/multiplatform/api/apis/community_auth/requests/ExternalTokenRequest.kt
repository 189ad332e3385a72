/*
 * Serializable request body that sends its token under the JSON key external_token; subclasses may
 * override endPoint.
 */
package com.lorravo.multiplatform.api.apis.community_auth.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class ExternalTokenRequest(
    @SerialName(value = "external_token")
    val token: String
) {
    open val endPoint: String = ""
}
