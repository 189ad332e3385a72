/*
 * Chooses how one station row is drawn from its runtime type: StationRow2 gets the details view,
 * and StationItem gets the route content with the modifier, progress callback and display type.
 */
package app.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.selralin.VehicleListener
import app.planner.DisplayType
import app.route3.StationItem
import app.route3.StationRow
import app.route3.StationRow2

@Composable
internal fun RouteEntryHost(
    modifier: Modifier = Modifier,
    displayType: DisplayType,
    viewModel: StationRow,
    onProgress: ((Float) -> Unit)? = null,
    listener: VehicleListener
) {
    // Any other StationRow subtype falls to the empty branch and draws nothing, and the modifier,
    // onProgress and displayType are only passed on for StationItem.
    when (viewModel) {

        is StationRow2 -> showStationDetails(
            viewModel = viewModel,
            listener = listener,
        )

        is StationItem -> {
            showRouteContent(modifier,onProgress,displayType,listener,viewModel)
        }

        else -> {}

    }
}
