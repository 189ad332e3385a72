/*
 * Renders the route sheet by handing VehicleRoute a RouteSheetListener together with the station
 * list state. The sheet state, scope, expanded flag, offset and slider state are not used here
 * directly; they are passed through so the listener can animate the sheet, set the flag and move
 * the slider.
 */
package planner.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.selralin.VehicleRoute
import app.route.planner.RoutePlannerViewModel
import app.route3.StationListState
import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

class RouteSheetContent(
    private val stepState: StationListState,
    private val listener: RoutePlannerViewModel,
    private val scope: CoroutineScope,
    private val expandedFlag: MutableState<Boolean>,
    private val sheetState: RatingState,
    private val offset: Float,
    private val sliderState: MutableFloatState,
) {
    @Composable
    operator fun invoke() {
        // A new listener is built on each recomposition; it keeps no state of its own, only
        // references to the holders passed in, so replacing it loses nothing.
        VehicleRoute(
            RouteSheetListener(
                listener = listener,
                stepState = stepState,
                scope = scope,
                expandedFlag = expandedFlag,
                sheetState = sheetState,
                offset = offset,
                sliderState = sliderState,
            ),
            stepState,
        )
    }
}
