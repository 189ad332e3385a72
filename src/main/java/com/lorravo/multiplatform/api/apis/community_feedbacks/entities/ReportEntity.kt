/*
 * Holds one report-type community feedback as read from or written to JSON, with each property
 * mapped to a snake_case key; rating, comment and the response fields fall back to null when their
 * keys are absent.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name is the identifier kotlinx.serialization uses for this FeedbackEntity
 * subclass, and serves as its discriminator value when it is serialized polymorphically.
 */
@Serializable
@SerialName("REPORT")
data class ReportEntity(
    @SerialName("id") val id: Long,
    @SerialName("type") val type: String = "REPORT",
    @SerialName("user_id") val userId: Long,
    @SerialName("user_username") val userUsername: String?,
    @SerialName("pool_id") val poolId: Long,
    @SerialName("pool_name") val poolName: String,
    @SerialName("is_anonymous") val isAnonymous: Boolean,
    @SerialName("creation_date") val creationDate: String,
    @SerialName("incident_date") val incidentDate: String,
    @SerialName("reason_type") val reason: String,
    @SerialName("rating") val rating: RatingEntity? = null,
    @SerialName("comment") val comment: String? = null,
    @SerialName("is_operator_warned") val isOperatorWarned: Boolean? = null,
    @SerialName("chargemap_response") val chargemapResponse: FeedbackChargemapResponseEntity? = null,
    @SerialName("partner_response") val partnerResponse: FeedbackPartnerResponseEntity? = null
) : FeedbackEntity()
