/*
 * Decodes a product by slug; price holds the taxed_price value as text, not a number.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductEntity(
    val slug: String,
    @SerialName("taxed_price")
    val price: String
)
