package app.route3

import app.model.SavedRouteModel
import chart.bar.RouteDetailsViewModel

/** One saved trip of the saved-trips list: the route as the server keeps it, and when it was saved. */
class RouteItemUi(val route: SavedRouteModel) {
    val createdAt get() = route.savedDate

    /** The trip's rows as the planner's plan draws them: each stop, with the drive before it. */
    val steps: List<StationRow> by lazy { StationItemMapper.buildStationItems(MainRouteViewModel(false, false, route.route)) }

    /** The trip's totals, under its chips. */
    val details by lazy { RouteDetailsViewModel(route.route) }
}
