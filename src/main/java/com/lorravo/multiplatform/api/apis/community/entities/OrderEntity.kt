/*
 * Describes one order decoded from JSON, with id, issuer and state always required.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderEntity(
    val id: Long,
    @SerialName("payment_status")
    val paymentState: String? = null,
    @SerialName("payment_url")
    val paymentURL: String? = null,
    val issuer: String,
    val state: String
)
