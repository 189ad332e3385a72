package planner.phone

import app.route.planner.RoutePlannerViewModel
import app.route3.PoolSheetButtonViewModel

/**
 * Forwards pool sheet button actions by type.
 */
class PoolStepActionAdapter(private val listener: RoutePlannerViewModel) : (PoolSheetButtonViewModel.Type) -> Unit {
    override fun invoke(actionType: PoolSheetButtonViewModel.Type) {
        listener.onStepActionClicked(actionType)
    }
}
