/*
 * Serializable object that nests the items wrapper under one data key.
 */
package com.lorravo.multiplatform.api.apis.subscriptions.entities

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponseEntity(
    val data: SubscriptionResponseDataEntity,
)
