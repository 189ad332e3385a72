/*
 * Dismisses the vehicle brand picker and, as the dismiss action, notifies the
 * VehicleBrandPickerListener held in brandState.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.VehicleBrandModel
import app.dialogs2.VehicleBrandPickerRoute

class VehicleBrandSelectLauncher(private val dialog: VehicleBrandPickerDialog, private val brand: VehicleBrandModel
) : () -> Unit {
    override fun invoke() {
        // The listener lookup happens inside the action, at the time it runs.
        dialog.dismissWithAction {
            (dialog.brandState.value as VehicleBrandPickerRoute.VehicleBrandPickerListener).onBrandCleared()
        }
    }
}
