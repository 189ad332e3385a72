package com.lorravo.multiplatform.api.apis.community_feedbacks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A rating added to an existing feedback. */
@Serializable
data class RatingCreateRequest(
    @SerialName("feedback_id") val feedbackId: Long,
    @SerialName("global_note") val totalRate: Int,
    @SerialName("is_anonymous") val anonymous: Boolean,
    @SerialName("material_note") val materialRate: Int,
    @SerialName("price_note") val reliabilityRate: Int,
    @SerialName("location_note") val rateExpirationDate: Int,
    @SerialName("security_note") val securityRate: Int,
    @SerialName("comment") val comment: String?
)
