/*
 * Serializable pool promotion record with no defaults, so decoding fails unless every field is
 * present; dates stay unparsed strings, and snake_case keys map to camelCase properties.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolPromotionEntity(
    val id: Long,
    @SerialName(value = "start_date")
    val startDate: String,
    @SerialName(value = "end_date")
    val endDate: String,
    @SerialName(value = "percentage_discount")
    val percentage: Long,
)
