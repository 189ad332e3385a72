/*
 * Dismisses the vehicle version picker and, in the dismiss action, notifies the
 * VehicleVersionPickerListener held in versionState.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.VehicleVersionModel
import app.dialogs2.VehicleVersionPickerRoute

class VehicleVersionSelectLauncher(private val dialog: VehicleVersionPickerDialog, private val version: VehicleVersionModel
) : () -> Unit {
    override fun invoke() {
        dialog.dismissWithAction {
            // The cast comes first, so a wrong value in versionState throws before versionArgs is
            // read or the listener is called.
            val listener = dialog.versionState.value as VehicleVersionPickerRoute.VehicleVersionPickerListener
            // resolves the picker arguments before notifying the listener
            dialog.versionArgs.value
            listener.onVersionCleared()
        }
    }
}
