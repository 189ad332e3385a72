package planner

import app.route3.ColorsViewModel
import map.model.MapState
import kotlinx.coroutines.flow.StateFlow as n1_2
import kotlinx.coroutines.flow.MutableStateFlow as o1_2
import z0.j_2

/**
 * State, event streams and scope the map screen reads; the top bar pairs two composable slots.
 */
internal interface MapScreenDependencies {
    val locationSource: MapState
    val filtersState: o1_2
    val nearbyState: o1_2
    val mapEvents: n1_2<ColorsViewModel>
    val topBarContent: n1_2<Pair<Function2<j_2, Int, androidx.compose.ui.graphics.Color>, Function2<j_2, Int, androidx.compose.ui.graphics.Color>>>
    val coroutineScope: t30.a1_2
    val overflowState: o1_2
}
