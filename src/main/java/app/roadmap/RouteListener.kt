/*
 * Callback contract for changes to step card state and for chip selections on a station.
 */
package app.roadmap

import app.planner.PlannerStepCardViewModel
import app.route3.StationItem

interface RouteListener {
    fun onStateChanged(state: PlannerStepCardViewModel)

    fun onItemSelected(
        item: StationItem,
        id: Long?,
    )
}
