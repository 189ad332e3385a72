package mapping

import app.model.RoutesModel
import app.route3.AlternativeRouteViewModel
import app.route3.MainRouteViewModel
import app.route3.RouteSelection

/** Puts planned routes in the planner map's state. */
object ConnectorTypeMapper {
    /** The planned [routes] with the route of [type] focused: the main one when [type] is null, else the alternative of that type. */
    fun map(routes: RoutesModel, type: Int?) = RouteSelection(
        MainRouteViewModel(type == null, type == null, routes.main),
        routes.alternatives.map { AlternativeRouteViewModel(type != null && it.type == type, type != null && it.type == type, it) })
}
