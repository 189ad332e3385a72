/*
 * Holds the user's id and email nested in the authenticated token answer.
 */
package com.lorravo.multiplatform.api.apis.community_auth.entities

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatedTokenUserEntity(
    val id: Long,
    val email: String,
)
