/*
 * Pairs a price component's type string with its amount in cents, serialized under the keys type
 * and price.
 */
package com.lorravo.multiplatform.api.apis.charge_simulator.entities

import com.lorravo.multiplatform.api.apis.billy.entities.AmountCentsEntity
import kotlinx.serialization.Serializable

@Serializable
data class TaxedPriceComponentEntity(
    val type: String,
    val price: AmountCentsEntity,
)
