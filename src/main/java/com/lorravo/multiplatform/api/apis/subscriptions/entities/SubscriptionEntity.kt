/*
 * Serializable subscription record; the serialized key end_date maps to endDate, while the other
 * fields keep their own names.
 */
package com.lorravo.multiplatform.api.apis.subscriptions.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionEntity(
    val id: Long,
    val product: String,
    val source: String,
    val recurrence: String,
    @SerialName("end_date") val endDate: String,
)
