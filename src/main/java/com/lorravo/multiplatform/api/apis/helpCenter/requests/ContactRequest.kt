/*
 * Serializable request body carrying a sender's email, subject and message.
 */
package com.lorravo.multiplatform.api.apis.helpCenter.requests

import kotlinx.serialization.Serializable

@Serializable
data class ContactRequest(
    val email: String,
    val subject: String,
    val message: String,
)
