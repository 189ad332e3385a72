package planner

import androidx.car.app.utils.a_2
import app.route3.RouteSelection

/**
 * true only when the selected route has filters and a_2.j reports more than zero for them; any
 * null on the path gives false.
 */
object HasDistanceChecker : (RouteSelection?) -> Boolean {
    override fun invoke(value: RouteSelection?): Boolean {
        return value?.selected?.itemSource?.filters?.let { a_2.j(it) > 0 } == true
    }
}
