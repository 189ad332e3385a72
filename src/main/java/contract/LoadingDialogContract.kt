package contract

import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.dialogs2.LoadingRoute
import delegates.PresenterContract
import infodialog.IInfoDialog
import navigation.Navigator

/**
 * The loading dialog shows no confetti; once shown, it runs the work its route was opened with: the
 * listener's secondary action (an upload, a save), which dismisses the dialog when it ends.
 */
object LoadingDialogContract : PresenterContract {
    override fun createPresenter(): InfoDialogContract.IInfoDialogPresenter = object : InfoDialogContract.IInfoDialogPresenter {
        private var started = false

        override fun onResume(dialog: IInfoDialog) {
            if (started) return
            started = true
            (Navigator.listenerFor(LoadingRoute) as? InfoRoute.InfoListener)?.onSecondaryClick(dialog as BaseComposeDialog)
        }
        override fun onPause(dialog: IInfoDialog) {}
        override fun onDestroyView(dialog: IInfoDialog) {}
    }
}
