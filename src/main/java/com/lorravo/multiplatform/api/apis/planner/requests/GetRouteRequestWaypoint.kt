/*
 * Models a waypoint in a route request that gives only labels and coordinates, with no pool.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import com.lorravo.multiplatform.api.entities.LocationEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded with kind set to "waypoint".
 */
@Serializable
@SerialName("waypoint")
data class GetRouteRequestWaypoint(
    val title: String,
    val subtitle: String,
    val coordinates: LocationEntity,
) : RouteInstruction()
