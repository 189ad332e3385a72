/*
 * Target for decoding the taxed price computed for a pass charge session; no field has a default,
 * so a missing key makes decoding fail.
 */
package com.lorravo.multiplatform.api.websockets.pass.entities

import com.lorravo.multiplatform.api.apis.billy.entities.AmountCentsEntity
import events.PassEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PassChargePriceEventEntity(
    @SerialName("charge_id") val chargeId: Long,
    @SerialName("session_uid") val sessionUid: String,
    @SerialName("taxed_price") val price: AmountCentsEntity,
    @SerialName("date_computed") val dateComputed: String
) : PassEvent
