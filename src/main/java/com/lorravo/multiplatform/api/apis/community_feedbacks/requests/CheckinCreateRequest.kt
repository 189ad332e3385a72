/*
 * The JSON body that creates a check-in at a pool for a user, optionally with a rating.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here date is sent as charge_start_date and stationAvailableStartDate as charge_end_date. No
 * field has a default, so callers pass every nullable one too.
 */
@Serializable
data class CheckinCreateRequest(
    @SerialName("user_id") val userId: Long,
    @SerialName("pool_id") val poolId: Long,
    @SerialName("is_anonymous") val anonymous: Boolean,
    @SerialName("charge_start_date") val date: String,
    @SerialName("charge_end_date") val stationAvailableStartDate: String,
    @SerialName("vehicle_version_id") val vehicleVersionId: Int?,
    @SerialName("connector_type_id") val typeId: Long?,
    @SerialName("connector_max_power") val socketMaxPower: Int?,
    @SerialName("rating") val rating: CommunityRatingRequest?
)
