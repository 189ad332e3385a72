/*
 * Draws the road map: a route sheet on top, then a full-size scrolling column that hands every
 * item of the StationListState to RouteEntryHost in order. The same VehicleListener goes to the
 * sheet and to every row, so all user events end up on one listener. The state is only read here,
 * and the list is rebuilt from viewModel.items on each recomposition.
 */
package app.roadmap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.selralin.VehicleListener
import app.planner.DisplayType
import app.route3.StationListState
import app.testing.automationId
import app.theme.LocalAppTheme
import androidx.compose.ui.zIndex

@Composable
internal fun RoadMapScreen(
    listener: VehicleListener,
    viewModel: StationListState,
) {
    Column (modifier = Modifier.automationId("plnP-roadMap")){
        // The sheet sits outside the scrolling column, so it stays in place while the station rows
        // scroll under it.
        showRouteSheet(listener, viewModel)
        // Order matters here: the background comes before verticalScroll, so it fills the visible
        // page, and the padding comes after it, so the padding scrolls with the content.
        Column(
            modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppTheme.current.getSurfaces().page.color, RectangleShape)
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 96.dp)  // Padding: start (left), top, end (right), bottom
                    .zIndex(1.0f),
        ) {
            // Every row gets the ICON display type and no progress callback, so RouteEntryHost
            // never reports progress from this screen.
            viewModel.items.forEach {
                RouteEntryHost(
                    viewModel = it,
                    listener = listener,
                    onProgress = null,
                    displayType = DisplayType.ICON,
                    modifier = Modifier,
                )
            }
        }
    }
}
