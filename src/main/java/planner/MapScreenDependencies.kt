package planner

import app.route3.ColorsViewModel
import map.model.MapState
import kotlinx.coroutines.flow.StateFlow as n1_2
import androidx.compose.runtime.Composable
import app.model.Chapter
import app.model.RouteStep

/**
 * State, event streams and scope the map screen reads; the top bar pairs two composable slots.
 */
internal interface MapScreenDependencies {
    val locationSource: MapState
    val filtersState: n1_2<RouteStep?>
    val nearbyState: n1_2<Chapter?>
    val mapEvents: n1_2<ColorsViewModel>
    val topBarContent: n1_2<Pair<@Composable () -> androidx.compose.ui.graphics.Color?, @Composable () -> androidx.compose.ui.graphics.Color?>>
    val coroutineScope2: n1_2<Boolean>
    val overflowState: n1_2<Boolean>
}
