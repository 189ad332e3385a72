package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The app team's answer to a feedback; the date stays a raw string. */
@Serializable
data class FeedbackChargemapResponseEntity(
    @SerialName("content") val content: String? = null,
    @SerialName("date") val date: String,
)
