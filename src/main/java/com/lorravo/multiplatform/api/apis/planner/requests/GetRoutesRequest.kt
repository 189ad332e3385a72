/*
 * Request body asking for a user's routes.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRoutesRequest(
    @SerialName("user_id")
    val userId: Long,
    @Required
    val saved: Boolean = true,
)
