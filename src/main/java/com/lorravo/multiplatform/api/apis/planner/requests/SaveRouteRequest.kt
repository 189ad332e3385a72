/*
 * Request body with a route's saved flag and an optional type, sent under the key selected_type.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaveRouteRequest(
    val saved: Boolean,
    @SerialName("selected_type") val type: Int?
)
