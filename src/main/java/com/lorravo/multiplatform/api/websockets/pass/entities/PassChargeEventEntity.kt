/*
 * Target for decoding a pass charge event from websocket JSON; only event_type is required, and
 * any other absent key leaves its property null.
 */
package com.lorravo.multiplatform.api.websockets.pass.entities

import events.PassEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassChargeEventEntity(
    @SerialName("event_type") val type: String,
    @SerialName("session_uid") val sessionUid: String? = null,
    @SerialName("energy") val power: Double? = null,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("end_date") val endDate: String? = null
) : PassEvent
