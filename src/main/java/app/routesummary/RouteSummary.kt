package app.routesummary

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.map.marker.PolylineStyle
import app.roadmap.showStationDetails
import app.route3.StationRow2
import app.route3.mapModesToStopsEntries
import app.state.StateHolder
import app.result.Distance2

/**
 * The summary of the planned route that [summary] names: its whole drive, as a leg row shows its
 * own (the distance, the driving time and the tolls when a leg has some).
 */
@Composable
fun RouteSummary(modifier: Modifier, summary: PolylineStyle) {
    val route = StateHolder.state.collectAsState().value?.mapModesToStopsEntries()?.routes?.firstOrNull { it.summary == summary }
    val legs = route?.itemSource?.allLegs?.drop(1).orEmpty()
    Box(modifier) {
        showStationDetails(StationRow2(Distance2(legs.sumOf { it.status.value }), legs.sumOf { it.distance }, legs.any { it.isVisible }, null to null), null)
    }
}
