/*
 * Wraps the view model as a callback that forwards the tapped step action type to
 * onStepActionClicked, with nothing added or changed.
 */
package planner.phone

import app.route.planner.RoutePlannerViewModel
import app.route3.ActionItem

class PoolStepActionAdapter(private val listener: RoutePlannerViewModel) : (ActionItem.ActionType) -> Unit {
    override fun invoke(actionType: ActionItem.ActionType) {
        listener.onStepActionClicked(actionType)
    }
}
