/*
 * Acts as a no-argument callback that dismisses the manufacturer picker and reports the chosen
 * manufacturer to the listener in manufacturerOptions.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.StationManufacturerModel
import app.dialogs2.StationManufacturerPickerRoute

class ManufacturerSelectLauncher(
    private val dialog: StationManufacturerPickerDialog,
    private val manufacturer: StationManufacturerModel
) : () -> Unit {
    override fun invoke() {
        // The listener is read only when this action runs, not when the launcher is built.
        dialog.dismissWithAction {
            (dialog.manufacturerOptions.value as StationManufacturerPickerRoute.StationManufacturerPickerListener).onManufacturerSelected(
                manufacturer)
        }
    } }
