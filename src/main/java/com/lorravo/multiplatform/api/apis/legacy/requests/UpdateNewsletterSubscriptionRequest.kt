/*
 * Serializes a request body whose subscribed flag is written under the JSON key "newsletter".
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateNewsletterSubscriptionRequest(
    @SerialName("newsletter")
    val subscribed: Boolean
)
