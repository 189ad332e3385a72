package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user; the account is active while deactivated_at is absent. */
@Serializable
data class AuthenticatedUserEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("username")
    val username: String,
    @SerialName("deactivated_at")
    val deactivatedAt: String? = null,
)
