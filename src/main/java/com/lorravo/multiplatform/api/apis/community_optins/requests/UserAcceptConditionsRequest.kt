package com.lorravo.multiplatform.api.apis.community_optins.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Accepts the opt-in condition texts of textId for the user userId.
 */
@Serializable
data class UserAcceptConditionsRequest(
    @SerialName("text_id")
    val textId: List<Long>,
    @SerialName("user_id")
    val userId: Long,
)
