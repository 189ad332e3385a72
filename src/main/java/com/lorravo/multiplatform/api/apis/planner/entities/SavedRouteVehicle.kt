package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

/** Vehicle of a saved route; `brand`, `model` and `version` are required, `connectors` is optional. */
@Serializable
data class SavedRouteVehicle(
    val brand: SavedRouteVehicleItem,
    val model: SavedRouteRequestVehicleModel,
    val version: SavedRouteVehicleItem,
    val connectors: List<SavedRouteConnector>? = null,
)
