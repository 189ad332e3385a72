/*
 * On any error, sets the view model's isAddingVehicle flag back to false; the collector and
 * throwable go unused.
 */
package prices

import kotlinx.coroutines.flow.FlowCollector

class AddVehicleLoadingOffErrorHandler (
    private val viewModel: PricesBottomSheetVM,
) {
    @Suppress("RedundantSuspendModifier")
    suspend fun invoke(
        collector: FlowCollector<Unit>,
        e: Throwable,
    ) {
        viewModel.isAddingVehicle.value = false
    }
}
