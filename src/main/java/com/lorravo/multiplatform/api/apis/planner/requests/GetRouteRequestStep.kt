/*
 * Holds one route step with a title, subtitle, coordinates and an integer energy value.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import com.lorravo.multiplatform.api.entities.LocationEntity
import kotlinx.serialization.Serializable

@Serializable
data class GetRouteRequestStep(
    val title: String,
    val subtitle: String,
    val coordinates: LocationEntity,
    val energy: Int,
)
