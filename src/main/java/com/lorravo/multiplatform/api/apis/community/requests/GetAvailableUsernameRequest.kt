/*
 * Request body carrying only an email, serialized under that same key.
 */
package com.lorravo.multiplatform.api.apis.community.requests

import kotlinx.serialization.Serializable

@Serializable
data class GetAvailableUsernameRequest(
    val email: String,
)
