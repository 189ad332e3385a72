/*
 * Serializable pair of a theoretical consumption and an optional community consumption, null by
 * default.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
data class VehicleConsumptionEntity(
    val theoretical: Double,
    val community: Double? = null,
)
