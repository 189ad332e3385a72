/*
 * Decodes the JSON "availability" boolean into available; the key has no default, so decoding
 * fails when it is missing.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingAvailabilityEntity(
    @SerialName("availability") val available: Boolean
)
