/*
 * Adapts the route planner listener to the per-page VehicleListener interface and binds it to one
 * step index, so that step changes carry that step's summary. All but two callbacks forward to the
 * listener, several under another method name, and the dismiss and progress events are dropped.
 */
package planner.phone

import app.selralin.VehicleListener
import app.planner.PlannerStepCardViewModel
import app.result.Distance3
import app.route.planner.RoutePlannerListener
import app.route3.StationItem
import app.route3.StationListState

class RouteStepListenerAdapter(
    private val listener: RoutePlannerListener,
    private val steps: List<StationListState>,
    private val stepIndex: Int,
) : VehicleListener {

    override fun onDismiss() {
    }

    override fun onProgressChanged(progress: Float) {
    }

    override fun onGPSClick() = listener.onGPSClick()

    override fun onSaveRouteClick() = listener.onSaveRouteClick()

    override fun onRefresh() {

        listener.onRefresh()
    }

    /**
     * Pairs the changed card with the summary of the step this adapter was built for, so index 2
     * sends steps[2].summary.
     */
    override fun onStateChanged(step: PlannerStepCardViewModel) {

        listener.onStepSelected(step, steps[stepIndex].summary)
    }

    override fun onVehicleSelected(speed: Distance3) {

        listener.onSpeedSelected(speed)
    }

    override fun onPageChanged(index: Int) {

        listener.onPageChanged(index)
    }

    /**
     * Back maps to onBackPressed here, not to the listener's onBack that OnBackAction calls.
     */
    override fun onBack() {

        listener.onBackPressed()
    }

    override fun onItemSelected(
        step: StationItem,
        time: Long?,
    ) {

        listener.onChipClicked(step, time)
    }
}
