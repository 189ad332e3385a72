/*
 * Click handler that forwards to the view model's onConsumptionHelperClick callback.
 */
package app.ui.consumption

class SecondActionClickHandler(private val viewModel: VehicleConsumptionItemViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.vehicleConsumptionViewModel.onConsumptionHelperClick.invoke()
    }
}
