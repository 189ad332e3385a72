/*
 * Listener of the forgot-password dialog itself: the primary click sends the reset for the e-mail
 * currently held in the presenter's emailState, and the other callbacks keep the interface
 * defaults.
 */
package com.lorravo.feature.login.password.presentation

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

class ForgotPasswordSubmitListener(private val forgotPasswordDialog: ForgotPasswordDialog) : InfoRoute.InfoListener {

    /**
     * This override does not call the default and ignores the dialog argument, acting on the
     * dialog captured at construction instead.
     */
    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        forgotPasswordDialog.presenter.run {
            sendPassword(email = emailState.value.text.toString())
        }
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
