package com.lorravo.multiplatform.api.apis.community_feedbacks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The editable fields of a checkin. */
@Serializable
data class CheckinEditRequest(
    @SerialName("user_id") val userId: Long,
    @SerialName("pool_id") val poolId: Long,
    @SerialName("is_anonymous") val anonymous: Boolean,
    @SerialName("vehicle_version_id") val vehicleVersionId: Int?,
    @SerialName("connector_type_id") val typeId: Long?,
    @SerialName("connector_max_power") val socketMaxPower: Int?
)
