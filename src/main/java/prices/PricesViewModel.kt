/*
 * Combines pass, estimation and price-screen state with three flows the rates page observes: the
 * list entry, the selected vehicle (null when none) and whether a sheet is open.
 */
package prices

import app.simulator.estimation.EstimationViewModel
import kotlinx.coroutines.flow.StateFlow
import app.torrevia.PassViewState
import app.pricing.ui2.PriceScreenModel
import app.ui.ListEntry
import app.model.Vehicle

/**
 * State read by the rates page.
 */
interface PricesViewModel : PassViewState, EstimationViewModel, PriceScreenModel {
    val uiState: StateFlow<ListEntry>
    val selectedVehicle: StateFlow<Vehicle?>
    val isSheetOpen: StateFlow<Boolean>
}
