package planner

import app.route3.ColorsViewModel
import map.model.MapState
import t30.n1_2
import t30.o1_2
import z0.j_2

/**
 * State, event streams and scope the map screen reads; the top bar pairs two composable slots.
 */
internal interface MapScreenDependencies {
    val locationSource: MapState
    val filtersState: o1_2
    val nearbyState: o1_2
    val mapEvents: n1_2<ColorsViewModel>
    val topBarContent: n1_2<Pair<Function2<j_2, Int, r1.a1_2>, Function2<j_2, Int, r1.a1_2>>>
    val coroutineScope: t30.a1_2
    val overflowState: o1_2
}
