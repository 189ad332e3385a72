/*
 * Serializable registration request with a username, email, password and country id.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two serialized keys differ from property names: password is written as new_password and
 * countryId as country_id.
 */
@Serializable
data class RegisterRequest(
    val username: String,
    val email: String,
    @SerialName("new_password")
    val password: String,
    @SerialName("country_id")
    val countryId: Long,
)
