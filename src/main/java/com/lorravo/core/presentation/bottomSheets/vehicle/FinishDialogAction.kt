/*
 * Wraps a dialog's finish call as a no-argument function value.
 */
package com.lorravo.core.presentation.bottomSheets.vehicle

import app.dialogs.BaseComposeDialog

class FinishDialogAction(private val dialog: BaseComposeDialog) : () -> Unit {
    override fun invoke() {
        dialog.finish()
    }
}
