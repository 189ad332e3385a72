/*
 * Exposes the vehicle items and a list-entry state as observable StateFlows.
 */
package app.ui.consumption

import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

interface VehicleScreenState {
    val vehicles: StateFlow<List<VehicleItem>>
    val vehicleState: StateFlow<ListEntry>
}
