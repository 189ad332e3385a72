/*
 * Decodes a JSON object whose "items" array holds FeedbackEntity values into the feedbacks list.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbacksResponseEntity(
    @SerialName("items") val feedbacks: List<FeedbackEntity>
)
