package app.ui.consumption

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the vehicle list and list state as observable flows.
 */
interface VehicleScreenState {
    fun getVehicles(): StateFlow<List<VehicleItem>>
    fun getVehicleState(): StateFlow<ListEntry>
}
