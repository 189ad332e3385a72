package contract

import delegates.PresenterContract
import infodialog.IInfoDialog

/** The loading dialog shows no confetti and needs no lifecycle work. */
object LoadingDialogContract : PresenterContract {
    override fun createPresenter(): InfoDialogContract.IInfoDialogPresenter = object : InfoDialogContract.IInfoDialogPresenter {
        override fun onResume(dialog: IInfoDialog) {}
        override fun onPause(dialog: IInfoDialog) {}
        override fun onDestroyView(dialog: IInfoDialog) {}
    }
}
