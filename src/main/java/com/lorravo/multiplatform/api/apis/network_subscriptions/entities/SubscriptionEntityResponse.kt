/*
 * Wrapper that decodes a JSON object whose items array holds NetworkSubscriptionEntity values.
 */
package com.lorravo.multiplatform.api.apis.network_subscriptions.entities

import kotlinx.serialization.Serializable

/**
 * items has no default, so decoding fails when the key is missing.
 */
@Serializable
data class SubscriptionEntityResponse(
    val items: List<NetworkSubscriptionEntity>
)
