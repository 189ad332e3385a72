/*
 * Sets the view model's events flag to true, which disables the add-vehicle button.
 */
package app.telrefen.view

internal suspend fun setDefaultVehicleCoroutine(viewModel: SyvoRoVehiclePickerActivityVM) {
    viewModel.events.value = true
}
