/*
 * Dismisses the vehicle model picker and, within the dismiss action, notifies the
 * VehicleModelPickerListener kept in modelState.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.VehicleModelModel
import app.dialogs2.VehicleModelPickerRoute

class VehicleModelSelectLauncher(private val dialog: VehicleModelPickerDialog, private val model: VehicleModelModel
) : () -> Unit {
    override fun invoke() {
        // Throws if modelState does not hold that listener type when the action runs.
        dialog.dismissWithAction {
            (dialog.modelState.value as VehicleModelPickerRoute.VehicleModelPickerListener).onModelCleared()
        }
    }
}
