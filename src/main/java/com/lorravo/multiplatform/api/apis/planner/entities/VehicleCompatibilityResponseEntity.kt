/*
 * Planner's vehicle compatibility answer with optional consumption data.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * consumptions stays null when the consumption key is absent; planner_compatibility is required.
 */
@Serializable
data class VehicleCompatibilityResponseEntity(
    @SerialName("planner_compatibility")
    val compatible: Boolean,
    @SerialName("consumption")
    val consumptions: VehicleConsumptionEntity? = null,
)
