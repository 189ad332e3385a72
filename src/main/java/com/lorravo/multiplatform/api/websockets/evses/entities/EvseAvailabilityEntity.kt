/*
 * Holds one EVSE's id and realtime state, read from a websocket JSON object keyed realtime_state.
 */
package com.lorravo.multiplatform.api.websockets.evses.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EvseAvailabilityEntity internal constructor(
    val id: Long,
    @SerialName("realtime_state") val realtimeState: String
)
