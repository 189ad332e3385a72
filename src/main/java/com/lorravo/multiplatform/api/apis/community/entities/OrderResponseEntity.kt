/*
 * Decodes a count together with a list of orders, each an OrderEntity.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponseEntity(
    val count: Int,
    val items: List<OrderEntity>
)
