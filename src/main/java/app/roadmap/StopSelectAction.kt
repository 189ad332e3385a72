/*
 * Turns a click into onStopSelected with the stop's position, for use as a plain () -> Unit.
 */
package app.roadmap

import app.route3.PlannerStopItem
import app.route3.StationItem
import app.routesheet.RouteSheetListener

class RouteClickAdapter(
    private val listener: RouteSheetListener,
    private val routeItem: StationItem,
) : () -> Unit {
    override fun invoke() {
        // The cast requires a PlannerStopItem; any other StationItem here makes it throw.
        listener.onStopSelected(
            (routeItem as PlannerStopItem).position,
        )
    }
}
