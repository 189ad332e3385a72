/*
 * Listener for the confirmation shown after a successful reset; all four overrides only call the
 * InfoRoute.InfoListener defaults, so it adds no behaviour of its own.
 */
package com.lorravo.feature.login.password.presentation

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

// ----- class -----

class ForgotPasswordDialogListener : InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        super.onPrimaryClick(dialog)
    }

    override fun onSecondaryClick(dialog: BaseComposeDialog) {
        super.onSecondaryClick(dialog)
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        super.onTertiaryClick(dialog)
    }

    override fun onDismiss(dialog: BaseComposeDialog) {
        super.onDismiss(dialog)
    }

}
