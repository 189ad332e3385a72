/*
 * Listener for the user-not-found message shown after a failed reset; each of its four overrides
 * only calls the InfoRoute.InfoListener default, so it adds no behaviour of its own.
 */
package com.lorravo.feature.login.password.presentation

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

// ----- class -----

class ForgotPasswordDialogCallbacks : InfoRoute.InfoListener {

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
