/*
 * Serializable price and time span of a reduced refund period, with the price type taken from the
 * billy entities package.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import com.lorravo.multiplatform.api.apis.billy.entities.AmountThousandCentsEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys start_time and end_time fill startTime and endTime, while price keeps its own
 * name.
 */
@Serializable
data class RefundReducedPeriodEntity(
    val price: AmountThousandCentsEntity,
    @SerialName("start_time") val startTime: RefundReducedPeriodTimeEntity,
    @SerialName("end_time") val endTime: RefundReducedPeriodTimeEntity
)
