package app.route3

import app.model.RouteStep
import app.route.planner.RoutePolyline

/** The planned routes, main first then alternatives, each with its stops; the shown one is the active one, else the main. */
class StationRoutes(val routes: List<StationListSource>) {
    val stops: List<List<RouteStep>> get() = routes.map { it.itemSource.allLegs }
    private val active: StationListSource get() = routes.firstOrNull(ActiveAlternativeCheck) ?: routes.first()

    fun isAlternativeSelected(): Boolean = routes.drop(1).any(ActiveAlternativeCheck)

    /** The shown route with [step] picked on it when the step is one of its stops. */
    fun selected(step: RouteStep?): RoutePolyline =
        RoutePolyline(active.summary, active.itemSource.polyline, step?.takeIf { it in active.itemSource.allLegs }, active.isFavorite)

    fun selectedWithFavorite(): RoutePolyline = selected(null)
}

fun RouteSelection.mapModesToStopsEntries(): StationRoutes = StationRoutes(listOf(main) + alternatives)
