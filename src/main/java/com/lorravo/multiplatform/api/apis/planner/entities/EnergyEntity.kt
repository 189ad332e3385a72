/*
 * Serializable pair of an integer percent and a double value.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
data class EnergyEntity(
    val percent: Int,
    val value: Double,
)
