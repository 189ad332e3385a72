/*
 * Callback for station chip clicks that passes the item and an optional time to onChipClicked.
 */
package planner.phone

import app.route.planner.RoutePlannerListener
import app.route3.StationItem

class ChipClickAction(
    private val listener: RoutePlannerListener,
) : (StationItem, Long?) -> Unit {

    override fun invoke(item: StationItem, time: Long?) {

        listener.onChipClicked(item, time)
    }
}
