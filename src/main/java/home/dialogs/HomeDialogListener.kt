/*
 * Handles the info dialog's buttons. Primary and tertiary clicks finish the dialog and then call
 * onConfirm and onDismiss in that order; the tertiary click first routes the ad item to one
 * navigator action. Dismiss and secondary clicks use the shared defaults.
 */
package home.dialogs

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute.InfoListener
import app.dialogs2.InfoRoute.InfoListener.InfoListenerDefaults
import home.dialogs.AdsModule.AdItem
import home.dialogs.AdsModule.HomeDialogCallbacks

internal class HomeDialogListener(private val action: AdItem, private val navigator: HomeDialogCallbacks, private val onConfirm: () -> Unit, private val onDismiss: () -> Unit) :
    InfoListener {
    override fun onDismiss(dialog: BaseComposeDialog) = InfoListenerDefaults.finishOnTertiaryClick(dialog)

    override fun onPrimaryClick(dialog: BaseComposeDialog) = dialog.finish().also {
        onConfirm()
        onDismiss()
    }

    override fun onSecondaryClick(dialog: BaseComposeDialog) = InfoListenerDefaults.ignoreDismiss(dialog)

    override fun onTertiaryClick(dialog: BaseComposeDialog) = dialog.finish().also {
        // The navigator action runs after the dialog has finished and before the confirm and
        // dismiss callbacks.
        when (action) {
            AdItem.Invoice, AdItem.RemoteStart -> navigator.onActionB()
            AdItem.CreditCard, AdItem.MobilePay -> navigator.onActionA()
            AdItem.Unknown -> navigator.onActionC()
        }

        onConfirm()
        onDismiss()
    }
}
