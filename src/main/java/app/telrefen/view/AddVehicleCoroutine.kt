/*
 * Sets the view model's events flag, which disables the add-vehicle button while the add flow
 * runs.
 */
package app.telrefen.view

internal suspend fun addVehicleCoroutine(viewModel: SyvoRoVehiclePickerActivityVM) {
    viewModel.events.value = true
}
