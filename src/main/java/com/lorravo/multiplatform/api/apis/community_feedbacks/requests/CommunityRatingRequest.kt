package com.lorravo.multiplatform.api.apis.community_feedbacks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The notes of a rating sent with a checkin or a report, as RatingEntity names them. */
@Serializable
data class CommunityRatingRequest(
    @SerialName("global_note") val globalRate: Int,
    @SerialName("material_note") val materialRate: Int,
    @SerialName("price_note") val priceRate: Int,
    @SerialName("location_note") val locationRate: Int,
    @SerialName("security_note") val securityRate: Int,
    @SerialName("comment") val comment: String?
)
