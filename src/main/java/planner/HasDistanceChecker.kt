package planner

import app.model.ActiveFilters
import app.route3.RouteSelection

/**
 * true only when the selected route has filters and ActiveFilters.count reports more than zero for them; any
 * null on the path gives false.
 */
object HasDistanceChecker : (RouteSelection?) -> Boolean {
    override fun invoke(value: RouteSelection?): Boolean {
        return value?.selected?.itemSource?.filters?.let { ActiveFilters.count(it) > 0 } == true
    }
}
