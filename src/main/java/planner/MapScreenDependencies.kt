/*
 * Contract bundling the inputs of the map screen: a MapState plus read-only StateFlows the screen
 * can collect.
 */
package planner

import app.route3.ColorsViewModel
import map.model.MapState
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composable
import app.model.Chapter
import app.model.RouteStep

internal interface MapScreenDependencies {
    val locationSource: MapState
    val filtersState: StateFlow<RouteStep?>
    val nearbyState: StateFlow<Chapter?>
    val mapEvents: StateFlow<ColorsViewModel>
    /**
     * Each half of the pair is a composable lambda yielding a nullable Color, the shape of
     * MapThemeIconColor and MapThemeLabelColor.
     */
    val topBarContent: StateFlow<Pair<@Composable () -> androidx.compose.ui.graphics.Color?, @Composable () -> androidx.compose.ui.graphics.Color?>>
    val coroutineScope2: StateFlow<Boolean>
    val overflowState: StateFlow<Boolean>
}
