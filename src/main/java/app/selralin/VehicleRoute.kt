/*
 * Hands the listener and station-list state straight to RoadMapScreen and adds nothing of its own.
 */
package app.selralin

import androidx.compose.runtime.Composable
import app.roadmap.RoadMapScreen
import app.route3.StationListState

@Composable
internal fun VehicleRoute(
    listener: VehicleListener,
    viewModel: StationListState
) {
    RoadMapScreen(listener = listener, viewModel = viewModel)
}
