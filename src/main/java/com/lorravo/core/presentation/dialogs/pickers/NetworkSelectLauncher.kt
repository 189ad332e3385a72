/*
 * Dismisses the network picker and reports the chosen NetworkModel to the NetworkPickerListener
 * stored in dialogStyle.
 */
package com.lorravo.core.presentation.dialogs.pickers

import app.model.NetworkModel
import app.dialogs2.NetworkPickerRoute

class NetworkSelectLauncher(private val dialog: NetworkPickerDialog, private val network: NetworkModel
) : () -> Unit {
    override fun invoke() {
        // The listener is looked up only when the action runs.
        dialog.dismissWithAction {
            (dialog.dialogStyle.value as NetworkPickerRoute.NetworkPickerListener).onNetworkSelected(
                network)
        }
    }
}
