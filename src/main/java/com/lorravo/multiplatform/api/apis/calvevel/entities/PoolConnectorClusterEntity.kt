/*
 * Models one group of a pool's charging connectors, as decoded from JSON by kotlinx.serialization.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The count and power_max keys must be present, or decoding fails; evse_ids and type fall back to
 * null when they are missing.
 */
@Serializable
data class PoolConnectorClusterEntity(
    @SerialName("count")
    val count: Int,
    @SerialName("power_max")
    val power: Double,
    @SerialName("evse_ids")
    val evseIds: List<Long>? = null,
    @SerialName("type")
    val type: String? = null,
)
