/*
 * Dialog listener whose primary click just closes the dialog, while the secondary click, the
 * tertiary click and dismissal each go to the matching InfoListener default helper.
 */
package app.routeplanner

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

class DialogCallbacks : InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
    }

    override fun onSecondaryClick(dialog: BaseComposeDialog) {
        InfoRoute.InfoListener.InfoListenerDefaults.finishOnSecondaryClick(dialog)
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        InfoRoute.InfoListener.InfoListenerDefaults.finishOnTertiaryClick(dialog)
    }

    override fun onDismiss(dialog: BaseComposeDialog) {
        InfoRoute.InfoListener.InfoListenerDefaults.ignoreDismiss(dialog)
    }
}
