/*
 * Decodes a JSON object whose items array holds NetworkPromotionEntity records.
 */
package com.lorravo.multiplatform.api.apis.network_promotions.entities

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPromotionsResponse(
    val items: List<NetworkPromotionEntity>,
)
