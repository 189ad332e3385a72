/*
 * Exposes the route planner's observable state as flows: the loading and calculating flags, route
 * content, summary, stops, vehicle row, save and validity flags, and a writable list of option
 * chips.
 */
package app.routeplanner

import app.alert.ContentProvider
import app.route3.PlannerItem
import app.route3.PlannerVehicleViewModel
import app.ui.components3.NeutralChipViewModel
import app.ui.consumption.VehicleRowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface RoutePlanViewModel{
    val isLoading: StateFlow<Boolean>

    val routeState: StateFlow<ContentProvider?>

    val summary: StateFlow<PlannerVehicleViewModel?>

    val stops: StateFlow<List<PlannerItem>>

    /**
     * RoutePlanScreen reads this flag as the loading state of the Let's Go button.
     */
    val isCalculating: StateFlow<Boolean>

    /**
     * The summary chips of the options that differ from their defaults; equal lists are conflated.
     */
    val events: MutableStateFlow<List<NeutralChipViewModel>>

    val canSave: StateFlow<Boolean>

    val isRouteValid: StateFlow<Boolean>

    val vehicle: StateFlow<VehicleRowState>
}
