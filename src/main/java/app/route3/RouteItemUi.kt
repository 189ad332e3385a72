package app.route3

import app.model.SavedRouteModel

/** One saved trip of the saved-trips list: the route as the server keeps it, and when it was saved. */
class RouteItemUi(val route: SavedRouteModel) {
    val createdAt get() = route.savedDate
}
