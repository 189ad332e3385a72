package app.routeplanner

import app.alert.ContentProvider
import app.route3.PlannerItem
import app.route3.PlannerVehicleViewModel
import app.ui.consumption.VehicleRowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes screen state as flows; the planner screen reads stops, route state and isCalculating.
 */
interface RoutePlanViewModel{
    fun isLoading(): StateFlow<Boolean>

    fun getRouteState(): StateFlow<ContentProvider>

    fun getSummary(): StateFlow<PlannerVehicleViewModel>

    fun getStops(): StateFlow<List<PlannerItem>>

    fun isCalculating(): StateFlow<Boolean>

    /**
     * Events use a MutableStateFlow of Unit; equal values are conflated.
     */
    fun getEvents(): MutableStateFlow<Unit>

    fun canSave(): StateFlow<Boolean>

    fun isRouteValid(): StateFlow<Boolean>

    fun getVehicle(): StateFlow<VehicleRowState>
}
