/*
 * Serializable JSON body carrying an offer subscription mode id and a locale.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property local is written under the JSON key locale.
 */
@Serializable
data class SubscriptionCreateRequestEntity(
    @SerialName("offer_subscription_mode_id")
    val offerSubscriptionModeId: Long,
    @SerialName("locale")
    val local: String
)
