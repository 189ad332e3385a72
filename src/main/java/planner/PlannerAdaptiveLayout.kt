package planner

import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.norvirio.android.R
import app.route3.mapModesToStopsEntries
import app.route3.toStationListState
import app.state.StateHolder
import map.model.MapUI
import planner.phone.RoutePagerPageContent
import utils.ScreenUtils

/**
 * The planner map screen: the map and, over it, its controls: filters, the nearby pools switch and
 * the overflow menu, a spinner while pools load; back first clears the selected pool or step, then closes the screen.
 * Once a route is planned, its plan shows below the map, a page a route (main first, then the
 * alternatives): each stop with the drive before it (RoutePagerPageContent).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PlannerAdaptiveLayout(modifier: Modifier, contract: MapScreenDependencies, callbacks: MapViewActions) {
    val selectedStep = contract.filtersState.collectAsState()
    val selectedPool = contract.nearbyState.collectAsState()
    BackHandler(onBack = PoolsStateAction(selectedStep, selectedPool, callbacks))
    val selection = StateHolder.state.collectAsState().value
    val routes = remember(selection) { selection?.mapModesToStopsEntries()?.routes?.map { it.toStationListState() } }
    Column(modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().weight(1f)) {
            MapUI(Modifier.fillMaxSize(), viewModel = contract.locationSource, listener = callbacks)
            Row(Modifier.align(Alignment.TopEnd), verticalAlignment = Alignment.CenterVertically) {
                IconButton(FiltersClickHandler(callbacks)) { Icon(painterResource(R.drawable.design_ic_filter), null) }
                Switch(contract.coroutineScope2.collectAsState().value, { NearbyPoolsToggleHandler(callbacks)() })
                IconButton(OverflowClickHandler(callbacks)) { Icon(painterResource(R.drawable.design_ic_dots_circle_out), null) }
            }
            if (contract.overflowState.collectAsState().value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        val mapViewModel = (contract as? MapFragmentVM)?.mapViewModel
        // A phone shows the plan in the sheets over the map (planner.phone.PhoneUI, in RouteMapActivity).
        if (routes != null && mapViewModel != null && !ScreenUtils.isPhone()) {
            val context = LocalContext.current
            val listener = remember(callbacks, mapViewModel) { PlannerStepsListener(context, callbacks, mapViewModel) }
            HorizontalPager(rememberPagerState { routes.size }, Modifier.fillMaxWidth().weight(1f)) { page ->
                RoutePagerPageContent(routes, listener)(this, page)
            }
        }
    }
}
