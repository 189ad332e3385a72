/*
 * Decodes the nested user object of a token response; id must fit a Long.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatedTokenUserEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("email")
    val email: String
)
