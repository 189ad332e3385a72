package com.lorravo.multiplatform.api.apis.community_optins.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Accepts the opt-in condition texts of textId for the account of an email address.
 */
@Serializable
data class EmailAcceptConditionsRequest(
    val email: String,
    @SerialName("text_id")
    val textId: List<Long>,
)
