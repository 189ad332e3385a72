/*
 * Implements VehicleListener for the route sheet: most events are forwarded straight to the view
 * model, while dismissal and slider progress are handled here. Dismissal sets the expanded flag
 * and launches a coroutine on the given scope to move the sheet. Progress updates write into the
 * slider state. Step state changes are sent together with the station list's summary style.
 */
package planner.phone

import androidx.compose.material.ExperimentalMaterialApi
import app.selralin.VehicleListener
import app.result.Distance3
import app.route.planner.RoutePlannerViewModel
import app.route3.StationItem
import app.route3.StationListState
import app.map.marker.PolylineStyle
import app.planner.PlannerStepCardViewModel
import app.ui.RatingState
import app.ui.SheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteSheetListener(
    private val listener: RoutePlannerViewModel,
    private val stepState: StationListState,
    private val scope: CoroutineScope,
    private val expandedFlag: MutableState<Boolean>,
    private val sheetState: RatingState,
    private val offset: Float,
    private val sliderState: MutableFloatState,
) : VehicleListener {

    override fun onBack() {
        listener.onBack()
    }

    override fun onVehicleSelected(speed: Distance3) {
        listener.onVehicleSelected(speed)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onDismiss() {
        // Set synchronously before the launch, so anything reading the flag sees true at once even
        // though the animation runs later on the scope.
        expandedFlag.value = true
        scope.launch {
            // A collapsed sheet is left as it is; partially expanded, half expanded and hidden
            // sheets animate to Collapsed, so a half-expanded sheet collapses on dismiss.
            when (sheetState.currentValue) {
                SheetValue.Collapsed -> Unit
                SheetValue.Expanded -> sheetState.animateTo(SheetValue.Expanded)
                SheetValue.PartiallyExpanded,
                SheetValue.HalfExpanded,
                SheetValue.Hidden -> sheetState.animateTo(SheetValue.Collapsed)
            }
        }
    }

    override fun onProgressChanged(progress: Float) {
        // The slider value is the reported progress shifted by the fixed offset; with offset 0.5
        // and progress 0.25 the slider gets 0.75.
        val f1 = progress + offset
        sliderState.floatValue = f1
    }

    override fun onRefresh() {
        listener.onRefresh()
    }

    override fun onGPSClick() = listener.onGPSClick()

    override fun onSaveRouteClick() = listener.onSaveRouteClick()

    override fun onStateChanged(step: PlannerStepCardViewModel) {
        // The station list's summary polyline style is read at call time and sent with the step
        // card, so the view model receives both together.
        val style: PolylineStyle = stepState.summary
        listener.onStateChanged(step, style)
    }

    override fun onPageChanged(index: Int) {
        listener.onPageChanged(index)
    }

    override fun onItemSelected(
        step: StationItem,
        id: Long?,
    ) {
        // Item selections go through the same view model method as chip clicks in
        // ChipClickAdapter.
        listener.onChipClicked(step, id)
    }
}
