/*
 * Holds one decoded promotion item: the JSON keys id, percentage_discount and display_name fill
 * id, percent and network.
 */
package com.lorravo.multiplatform.api.apis.network_promotions.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPromotionEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("percentage_discount")
    val percent: UInt,
    @SerialName("display_name")
    val network: String,
)
