/*
 * Function object used as a lazy initializer; each call builds a new DialogComposeView.
 */
package com.lorravo.core.presentation.dialogs.ratings

import app.dialogs.DialogComposeView

object RatingsDialogStateFactory : () -> DialogComposeView {
    override fun invoke(): DialogComposeView = DialogComposeView()
}
