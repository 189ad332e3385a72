package planner

import android.content.Context
import android.view.View
import app.route.planner.openDirectionsToArrival
import app.map.RouteMapViewModel
import app.map.marker.PolylineStyle
import app.planner.PlannerStepCardViewModel
import app.result.Distance3
import app.route.planner.RoutePlannerListener
import app.route.planner2.selectRouteFromItem
import app.route3.StationItem
import app.route3.mapModesToStopsEntries
import app.state.StateHolder

/**
 * The planner map's answers to its route pages: back closes the planner; turning to a page shows
 * that route (the main one, then the alternatives); a step picked on a page is selected on the map.
 */
internal class PlannerStepsListener(
    private val context: Context,
    private val callbacks: MapViewActions,
    private val mapViewModel: RouteMapViewModel,
) : RoutePlannerListener {
    override fun onBack() = callbacks.onBack()

    override fun onBackPressed() = callbacks.onBack()

    override fun onRefresh() = callbacks.showErrorState()

    override fun onPageChanged(index: Int) {
        StateHolder.state.value?.mapModesToStopsEntries()?.routes?.getOrNull(index)?.let { selectRouteFromItem(it) }
    }

    override fun onStepSelected(step: PlannerStepCardViewModel, summary: PolylineStyle) {
        val route = StateHolder.state.value?.mapModesToStopsEntries()?.routes?.firstOrNull { it.summary == summary } ?: return
        mapViewModel.selectedModel.value = route.itemSource.allLegs.firstOrNull { it.name == step.name }
    }

    // A reduced speed's dialog is opened from its marker on the map.
    override fun onSpeedSelected(speed: Distance3) {}

    // The route's step cards show no chips.
    override fun onChipClicked(item: StationItem, time: Long?) {}

    override fun onHostCreated(view: View) {}

    override fun onGPSClick() = context.openDirectionsToArrival()

    // The save sheet, as the map's overflow button opens it.
    override fun onSaveRouteClick() = callbacks.onOverflow()
}
