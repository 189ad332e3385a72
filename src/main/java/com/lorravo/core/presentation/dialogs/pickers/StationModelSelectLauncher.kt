/*
 * Dismisses the station model picker and, in the dismiss action, reports the chosen StationModel2
 * to the listener in modelOptions.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.StationModel2
import app.dialogs2.StationModelPickerRoute

class StationModelSelectLauncher(private val dialog: StationModelPickerDialog, private val stationModel: StationModel2
) : () -> Unit {
    /**
     * Implementing () -> Unit lets any code expecting a no-argument function call the launcher.
     */
    override fun invoke() {
        dialog.dismissWithAction {
            (dialog.modelOptions.value as StationModelPickerRoute.StationModelPickerListener).onModelSelected(
                stationModel)
        }
    }
}
