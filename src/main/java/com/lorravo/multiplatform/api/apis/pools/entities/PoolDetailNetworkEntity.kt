/*
 * Decodes a network record from JSON where only id and name are required; absent keys leave
 * isTesla false and the ratings, helpdoc URL and promotion null, so callers must handle missing
 * values.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolPromotionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolDetailNetworkEntity(
    val id: Long,
    val name: String,
    @SerialName("average_rating") val averageRating: Float? = null,
    @SerialName("rating_count") val ratingCount: Int? = null,
    @SerialName("is_tesla") val isTesla: Boolean = false,
    @SerialName("remote_charge_helpdoc_url") val telreFenHelpdocUrl: String? = null,
    val promotion: PoolPromotionEntity? = null,
)
