package app.points

import app.model.ClusterPointModel
import app.model.LocationModel
import app.model.RouteLocation
import app.result.ImageFormat
import app.routing.routeFor
import com.lorravo.multiplatform.api.apis.calvevel.entities.PointEntity

/** A map point: the pool it carries, else the cluster of pools counted at its place. */
fun PointEntity.toRouteLocation(format: ImageFormat): RouteLocation? =
    routeFor(format) as? RouteLocation ?: count?.let { ClusterPointModel(LocationModel(latitude, longitude), it) }
