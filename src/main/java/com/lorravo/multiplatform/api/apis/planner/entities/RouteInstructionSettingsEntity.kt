/*
 * Holds optional energy and duration settings; absent JSON keys decode to null.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
data class RouteInstructionSettingsEntity(
    val energy: Int? = null,
    val duration: Int? = null
)
