/*
 * The JSON body that reports an incident at a pool, with an optional comment and rating.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here stationUnavailableStartDate is sent as incident_date and reason as reason_type;
 * operatorContacted may be null when unanswered.
 */
@Serializable
data class ReportCreateRequest(
    @SerialName("pool_id") val poolId: Long,
    @SerialName("user_id") val userId: Long,
    @SerialName("is_anonymous") val anonymous: Boolean,
    @SerialName("incident_date") val stationUnavailableStartDate: String,
    @SerialName("reason_type") val reason: String,
    @SerialName("is_operator_warned") val operatorContacted: Boolean?,
    @SerialName("comment") val comment: String?,
    @SerialName("rating") val rating: CommunityRatingRequest?
)
