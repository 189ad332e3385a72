/*
 * Click handler that forwards to the view model's onConsumptionClick callback.
 */
package app.ui.consumption

class FirstActionClickHandler(private val viewModel: VehicleConsumptionItemViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.vehicleConsumptionViewModel.onConsumptionClick.invoke()
    }
}
