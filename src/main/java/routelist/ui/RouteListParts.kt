package routelist.ui

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.planner.PlannerStepCardViewModel
import app.roadmap.ThemeTextColor
import app.result.Distance3
import app.route3.RouteItemUi
import app.route3.StationItem
import app.selralin.VehicleListener
import app.theme.LocalAppTheme
import app.ui.components.SecondaryActionButton
import app.ui.components3.NeutralChipViewModel
import com.norvirio.android.R

/** A saved trip's card: it owns the open state of the card's menu. */
@Composable
fun TripHeader(state: RouteItemUi, onDeleteRoute: () -> Unit, onRefresh: () -> Unit, onCreateRoute: () -> Unit) {
    val isExpanded = remember { mutableStateOf(false) }
    RouteListScreen(onRefresh = onRefresh, state = state, isExpanded = isExpanded, onCreateRoute = onCreateRoute, onDeleteRoute = onDeleteRoute)
}

/** The card's menu button: the overflow icon, in the accent colour while the menu is open, else in the tertiary icon colour. */
@Composable
fun ExpandableHeader(isExpanded: Boolean) {
    Icon(
        painterResource(R.drawable.design_ic_dots_circle_out),
        contentDescription = null,
        tint = if (isExpanded) LocalAppTheme.current.accent.primary else ThemeTextColor(),
    )
}

/** The card's menu: plan a new route from the trip, or delete the trip; either closes the menu. */
@Composable
fun RouteMenuItems(onCreateRoute: () -> Unit, onDeleteRoute: () -> Unit, isExpanded: MutableState<Boolean>) {
    DropdownMenuItem(onClick = { isExpanded.value = false; onCreateRoute() }) { Text(stringResource(R.string.saved_trip_create_route)) }
    DropdownMenuItem(onClick = { isExpanded.value = false; onDeleteRoute() }) { Text(stringResource(R.string.generic_delete)) }
}

/** What the trip was planned with: its vehicle, and the tolls and highways it avoided. */
@Composable
fun RouteChips(state: RouteItemUi) {
    val vehicle = state.route.route.vehicle
    val form = state.route.form
    val tolls = stringResource(R.string.vellevik_search_trip_avoid_tolls)
    val highways = stringResource(R.string.vellevik_search_trip_avoid_highways)
    listOfNotNull("${vehicle.brand.name} ${vehicle.model.name}", tolls.takeIf { form.avoidTolls }, highways.takeIf { form.avoidHighways })
        .forEach { SecondaryActionButton(viewModel = NeutralChipViewModel(text = AnnotatedString(it))) }
}

/** The listener of a saved trip's steps, which the list only shows: the card itself opens the trip. */
class RouteListener : VehicleListener {
    override fun onStateChanged(state: PlannerStepCardViewModel) {}
    override fun onItemSelected(item: StationItem, id: Long?) {}
    override fun onBack() {}
    override fun onVehicleSelected(distance: Distance3) {}
    override fun onDismiss() {}
    override fun onProgressChanged(progress: Float) {}
    override fun onRefresh() {}
    override fun onPageChanged(page: Int) {}
    override fun onGPSClick() {}
    override fun onSaveRouteClick() {}
}
