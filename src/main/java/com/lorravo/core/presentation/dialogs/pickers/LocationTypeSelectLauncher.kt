/*
 * Closes the location type picker and passes the chosen AccessType to the listener kept in
 * dialogStyle.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.AccessType
import app.dialogs2.LocationTypePickerRoute

class LocationTypeSelectLauncher(private val dialog: LocationTypePickerDialog, private val locationType: AccessType
) : () -> Unit {
    override fun invoke() {
        dialog.dismissWithAction {
            // The cast throws unless dialogStyle holds that listener type, and that listener
            // becomes the receiver for the call on locationType.
            with(dialog.dialogStyle.value as LocationTypePickerRoute.LocationTypePickerListener) {
                locationType.onSelect() }
        }
    }
}
