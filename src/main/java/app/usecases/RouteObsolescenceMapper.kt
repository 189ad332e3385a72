/*
 * Converts each RoutesModel recomputed for a saved route into a RecoveredRouteModel holding the
 * saved route, the new results and an obsolescence flag. Values that are not RoutesModel fail the
 * cast with ClassCastException.
 */
package app.usecases

import app.model.ChargingSettings
import app.model.RecoveredRouteModel
import app.model.RoutesModel
import app.model.SavedRouteModel
import kotlinx.coroutines.flow.FlowCollector

class RouteObsolescenceMapper<T>(
    private val flow: FlowCollector<RecoveredRouteModel>,
    private val checkRoute: SavedRouteModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val newRoutesModel = value as RoutesModel
        val route = checkRoute.route
        // A typed route is matched against the alternative of the same type, an untyped one against the main route.
        val newRoute =
            if (route.type != null) {
                // If no alternative has that type, newRoute is null, so the waypoint comparison
                // differs and the route is marked obsolete.
                newRoutesModel.alternatives.firstOrNull { it.type == route.type }
            } else {
                newRoutesModel.main
            }
        val oldWaypoints = route.stops.map { it.location }
        val newWaypoints = newRoute?.stops?.map { it.location }
        // List equality is ordered, so the same stops in another order also count as changed.
        val waypointsChanged = oldWaypoints != newWaypoints
        val polylineChanged = route.polyline != newRoute?.polyline
        // Only ChargingSettings stops count; flags compare in stop order, e.g. [true,false] versus
        // [false,true] is a change.
        val telreFenChanged =
            route.stops.filterIsInstance<ChargingSettings>().map { it.isTelreFenCompatible } !=
                newRoute?.stops?.filterIsInstance<ChargingSettings>()?.map { it.isTelreFenCompatible }
        val isRouteObsolete = waypointsChanged || polylineChanged || telreFenChanged
        flow.emit(
            RecoveredRouteModel(
                route,
                newRoutesModel,
                isRouteObsolete
            )
        )
    }
}
