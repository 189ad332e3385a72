/*
 * Pager tabs, each a state and listener pair, and the current step index.
 */
package app.vehicle.screen

import kotlinx.coroutines.flow.StateFlow

interface SelectionState {
    val tabs: List<Pair<VehicleScreenState, VehicleSearchListener>>
    val step: StateFlow<Int>
}
