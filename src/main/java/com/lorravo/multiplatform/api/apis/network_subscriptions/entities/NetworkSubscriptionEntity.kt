/*
 * Decodes a subscription record from JSON, mapping snake_case keys onto camelCase properties
 * through @SerialName.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Of the two nullable fields, only initialPaymentHash has a default, so it becomes null when its
 * key is absent.
 */
@Serializable
data class NetworkSubscriptionEntity(
    val id: Long,
    @SerialName("user_id")
    val userId: Long,
    @SerialName("offer_id")
    val offerId: Long,
    @SerialName("offer_code")
    val offerCode: String,
    @SerialName("offer_subscription_mode_id")
    val offerSubscriptionId: Long,
    val status: String,
    @SerialName("end_date")
    val endDate: String?,
    @SerialName("initial_payment_hash")
    val initialPaymentHash: String? = null,
)
