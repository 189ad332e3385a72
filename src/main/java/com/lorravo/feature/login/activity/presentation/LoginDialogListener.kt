/*
 * Dialog listener in which primary and secondary clicks fall back to the InfoRoute.InfoListener
 * defaults, while a tertiary click or a dismiss finishes the dialog.
 */
package com.lorravo.feature.login.activity.presentation

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

class LoginDialogListener : InfoRoute.InfoListener {
    override fun onPrimaryClick(dialog: BaseComposeDialog) =
        super.onPrimaryClick(dialog)

    override fun onSecondaryClick(dialog: BaseComposeDialog) =
        super.onSecondaryClick(dialog)

    override fun onTertiaryClick(dialog: BaseComposeDialog) = dialog.finish()

    override fun onDismiss(dialog: BaseComposeDialog) = dialog.finish()
}
