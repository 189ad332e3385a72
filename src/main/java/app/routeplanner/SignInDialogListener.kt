/*
 * Dialog listener that leaves the primary click, secondary click and dismissal to the InfoListener
 * defaults. The tertiary click closes the dialog and opens sign-in on the fragment with the given
 * route options.
 */
package app.routeplanner

import app.dialogs2.InfoRoute
import app.dialogs.BaseComposeDialog
import app.model.ArchiveOptions

class SignInDialogListener(val viewModel: RoutePlanFragment, val signInRoute: ArchiveOptions) :
    InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        InfoRoute.InfoListener.InfoListenerDefaults.finishOnPrimaryClick(dialog)
    }

    override fun onSecondaryClick(dialog: BaseComposeDialog) {
        InfoRoute.InfoListener.InfoListenerDefaults.finishOnSecondaryClick(dialog)
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        dialog.finish()
        dialog.finish()
        viewModel.openSignIn(signInRoute)
    }

    override fun onDismiss(dialog: BaseComposeDialog) {
        InfoRoute.InfoListener.InfoListenerDefaults.ignoreDismiss(dialog)
    }
}
