/*
 * Adapts the VehicleListener interface to two lambdas. Item selections go to stepCallback, any
 * state change calls finishCallback without using the step, and every other event does nothing.
 */
package app.selralin

import app.planner.PlannerStepCardViewModel
import app.result.Distance3
import app.route3.StationItem

class ChargeSheetCallbacks(
    private val stepCallback: (StationItem, Long?) -> Unit,
    private val finishCallback: () -> Unit
) : VehicleListener {

    override fun onVehicleSelected(speed: Distance3) = Unit

    override fun onStateChanged(step: PlannerStepCardViewModel) {
        finishCallback.invoke()
    }

    override fun onDismiss() = Unit

    /**
     * The id may be null, and it is passed through unchanged.
     */
    override fun onItemSelected(step: StationItem, id: Long?) {
        stepCallback.invoke(step, id)
    }

    override fun onPageChanged(index: Int) = Unit
    override fun onBack() = Unit
    override fun onProgressChanged(progress: Float) = Unit
    override fun onRefresh() = Unit
    override fun onGPSClick() = Unit
    override fun onSaveRouteClick() = Unit
}
