/*
 * Serializable route with an id, its instructions, and an optional type that defaults to null.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
data class RouteEntity(
    val id: String,
    val instructions: List<RouteInstructionEntity>,
    val type: Int? = null,
)
