package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How often charging at a pool worked, failed, and how many check-ins it has; absent counts are null. */
@Serializable
data class PoolStatisticEntity(
    @SerialName("success_count") val successCount: Int? = null,
    @SerialName("failure_count") val failureCount: Int? = null,
    @SerialName("checkin_count") val checkInCount: Int? = null,
)
