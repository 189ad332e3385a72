/*
 * The JSON body that posts a user's comment on a pool, anonymously or not.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are required; none has a default.
 */
@Serializable
data class CommentCreateRequest(
    @SerialName("user_id") val userId: Long,
    @SerialName("pool_id") val poolId: Long,
    @SerialName("comment") val comment: String,
    @SerialName("is_anonymous") val anonymous: Boolean
)
