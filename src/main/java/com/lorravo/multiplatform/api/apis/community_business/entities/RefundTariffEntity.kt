/*
 * Serializable refund tariff pairing a price with an optional reduced period, read under the
 * reduced_period key.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import com.lorravo.multiplatform.api.apis.billy.entities.AmountThousandCentsEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundTariffEntity(
    val price: AmountThousandCentsEntity,
    @SerialName("reduced_period") val reducedPeriod: RefundReducedPeriodEntity?,
)
