/*
 * Serializable request body naming a connector, its EVSE and the connector type slug, each under a
 * snake_case key.
 */
package com.lorravo.multiplatform.api.apis.community.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartTelreFenRequest(
    @SerialName("connector_id")
    val connectorId: Long,
    @SerialName("evse_id")
    val evseId: Long,
    @SerialName("connector_type_slug")
    val connectorType: String
)
