/*
 * Serializable connector record for a pool detail; only id is required, and every other field
 * falls back to null when its key is absent.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map through SerialName, so isTelreFenCompatible is read from
 * is_remote_charge_compatible.
 */
@Serializable
data class PoolDetailConnectorEntity(
    val id: Long,
    @SerialName("realtime_state")
    val realtimeState: String? = null,
    val type: String? = null,
    val power: Float? = null,
    val voltage: Float? = null,
    val intensity: Float? = null,
    @SerialName("current_type")
    val currentType: String? = null,
    @SerialName("evse_id")
    val evseId: Long? = null,
    @SerialName("remote_identifier")
    val remoteIdentifier: String? = null,
    @SerialName("is_remote_charge_compatible")
    val isTelreFenCompatible: Boolean? = null,
)
