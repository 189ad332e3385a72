/*
 * Sets the view model's isAddingVehicle flag to true; the collector argument is never used.
 */
package prices

import kotlinx.coroutines.flow.FlowCollector

class AddVehicleLoadingOnCollector (
    private val viewModel: PricesBottomSheetVM,
) {
    @Suppress("RedundantSuspendModifier")
    suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.isAddingVehicle.value = true
    }
}
