/*
 * Decodes one charge from JSON; the price property is read from the taxed_price key and poolName
 * from the pool_name key.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserChargeEntity(
    val id: Long,
    @SerialName("pool_name")
    val poolName: String,
    @SerialName("taxed_price")
    val price: Int,
)
