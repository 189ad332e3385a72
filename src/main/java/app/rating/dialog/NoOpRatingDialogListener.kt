package app.rating.dialog

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute

/**
 * Keeps the listener's default handling for every click that could occur on an InfoDialog
 */
class NoOpRatingDialogListener : InfoRoute.InfoListener {
    /**
     * Each override only calls the default, so the dialog behaves as if no listener customised it.
     */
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
