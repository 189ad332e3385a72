/*
 * Request body with a @Required cancelled flag, so it is encoded even at its default of true.
 */
package com.lorravo.multiplatform.api.apis.community.requests

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequest(
    @Required
    val cancelled: Boolean = true
)
