/*
 * Clears the view model's events flag, which re-enables the add-vehicle button.
 */
package app.telrefen.view

internal suspend fun addVehicleCleanup(viewModel: SyvoRoVehiclePickerActivityVM) {
    viewModel.events.value = false
}
