/*
 * Rating request with four optional text fields, each defaulting to null so callers set only some;
 * two-word names use snake_case keys.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendRatingRequest(
    val consumption: String? = null,
    @SerialName("charging_steps") val chargingSteps: String? = null,
    @SerialName("charging_duration") val chargingDuration: String? = null,
    val comment: String? = null
)
