/*
 * Request body for a forgotten password; identifier is serialized under the key email.
 */
package com.lorravo.multiplatform.api.apis.community.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    @SerialName("email")
    val identifier: String,
)
