/*
 * Serializable wrapper that holds the subscription records under one items key.
 */
package com.lorravo.multiplatform.api.apis.subscriptions.entities

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponseDataEntity(
    val items: List<SubscriptionEntity>,
)
