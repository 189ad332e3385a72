/*
 * Serializable wrapper whose itineraries field carries a list of RouteEntity values.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
data class AlternativeRoutesEntity(
    val itineraries: List<RouteEntity>,
)
