package app.steps

import app.model.LocationModel
import java.util.UUID

/** A stop of the planner form: its own id, and the name and position of the place picked for it. */
data class RouteStep(val id: String, val name: String? = null, val location: LocationModel? = null)

/** A stop with no place picked yet. */
fun emptyRouteStep() = RouteStep(UUID.randomUUID().toString())
