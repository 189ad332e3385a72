/*
 * Wraps the view model as a two-argument callback that passes the station item and its nullable id
 * to onChipClicked.
 */
package planner.phone

import app.route.planner.RoutePlannerViewModel
import app.route3.StationItem

class ChipClickAdapter(private val listener: RoutePlannerViewModel) : (StationItem, Long?) -> Unit {
    override fun invoke(step: StationItem, id: Long?) {
        listener.onChipClicked(step, id)
    }
}
