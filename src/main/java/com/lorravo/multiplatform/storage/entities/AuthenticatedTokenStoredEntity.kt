/*
 * Serializable record bundling a token, a refresh token, both expiration dates as plain strings,
 * and the user's ID and email.
 */
package com.lorravo.multiplatform.storage.entities

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatedTokenStoredEntity(
    val token: String,
    val refreshToken: String,
    val expirationDate: String,
    val refreshExpirationDate: String,
    val userID: Long,
    val userEmail: String,
)
