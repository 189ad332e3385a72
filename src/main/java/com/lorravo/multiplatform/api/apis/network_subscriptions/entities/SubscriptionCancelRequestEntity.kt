/*
 * Cancellation request body whose reason defaults to a fixed code.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCancelRequestEntity(
    @Required
    val reason: String = "USER_CANCELLATION",
)
