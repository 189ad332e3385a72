package planner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.norvirio.android.R
import map.model.MapUI

/**
 * The planner map screen: the map and, over it, its controls: filters, the nearby pools switch and
 * the overflow menu, a spinner while pools load; back first clears the selected pool or step, then closes the screen.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PlannerAdaptiveLayout(modifier: Modifier, contract: MapScreenDependencies, callbacks: MapViewActions) {
    val selectedStep = contract.filtersState.collectAsState()
    val selectedPool = contract.nearbyState.collectAsState()
    BackHandler(onBack = PoolsStateAction(selectedStep, selectedPool, callbacks))
    Box(modifier.fillMaxSize()) {
        MapUI(Modifier.fillMaxSize(), viewModel = contract.locationSource, listener = callbacks)
        Row(Modifier.align(Alignment.TopEnd), verticalAlignment = Alignment.CenterVertically) {
            IconButton(FiltersClickHandler(callbacks)) { Icon(painterResource(R.drawable.design_ic_filter), null) }
            Switch(contract.coroutineScope2.collectAsState().value, { NearbyPoolsToggleHandler(callbacks)() })
            IconButton(OverflowClickHandler(callbacks)) { Icon(painterResource(R.drawable.design_ic_dots_circle_out), null) }
        }
        if (contract.overflowState.collectAsState().value) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
