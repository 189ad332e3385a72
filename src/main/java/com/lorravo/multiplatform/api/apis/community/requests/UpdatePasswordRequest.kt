/*
 * Request body for a password change, serialized as old_password and new_password; only the old
 * password may be null.
 */
package com.lorravo.multiplatform.api.apis.community.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePasswordRequest(
    @SerialName("old_password")
    val currentPassword: String?,
    @SerialName("new_password")
    val newPassword: String,
)
