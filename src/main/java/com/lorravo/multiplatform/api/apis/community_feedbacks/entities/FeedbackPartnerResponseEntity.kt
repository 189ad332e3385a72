package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The pool operator's answer to a feedback, signed with the operator's name. */
@Serializable
data class FeedbackPartnerResponseEntity(
    @SerialName("content") val content: String,
    @SerialName("date") val date: String,
    @SerialName("name") val name: String,
)
