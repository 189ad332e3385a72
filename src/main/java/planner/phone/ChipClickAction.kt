package planner.phone

import app.route.planner.RoutePlannerListener
import app.route3.RouteStepViewModel

/**
 * Callable wrapper forwarding chip clicks, with their optional time, to the planner listener.
 */
class ChipClickAction(
    private val listener: RoutePlannerListener,
) : (RouteStepViewModel, Long?) -> Unit {

    override fun invoke(item: RouteStepViewModel, time: Long?) {

        listener.onChipClicked(item, time)
    }
}
