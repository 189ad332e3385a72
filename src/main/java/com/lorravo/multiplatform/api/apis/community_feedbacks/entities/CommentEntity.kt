/*
 * A comment on a pool as the feedback API returns it. It is decoded as the COMMENT subtype of the
 * sealed FeedbackEntity. The author's username may be null, and both answers default to null when
 * absent.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name COMMENT is the value polymorphic decoding matches to pick this class; type also
 * defaults to that text when the field is missing.
 */
@Serializable
@SerialName("COMMENT")
data class CommentEntity(
    @SerialName("id") val id: Long,
    @SerialName("type") val type: String = "COMMENT",
    @SerialName("user_id") val userId: Long,
    @SerialName("user_username") val userUsername: String?,
    @SerialName("pool_id") val poolId: Long,
    @SerialName("pool_name") val poolName: String,
    @SerialName("is_anonymous") val isAnonymous: Boolean,
    @SerialName("creation_date") val creationDate: String,
    @SerialName("comment") val comment: String,
    @SerialName("chargemap_response") val chargemapResponse: FeedbackChargemapResponseEntity? = null,
    @SerialName("partner_response") val partnerResponse: FeedbackPartnerResponseEntity? = null
) : FeedbackEntity()
