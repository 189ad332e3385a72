/*
 * Serializable login credentials; the identifier field is written under the username key,
 * alongside the password.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTokenWithIdentifiersRequest(
    @SerialName("username")
    val identifier: String,
    val password: String,
)
