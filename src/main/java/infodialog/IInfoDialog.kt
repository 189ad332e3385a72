package infodialog

import app.dialogs2.InfoRoute

interface IInfoDialog {
    /** Answers the dialog's buttons; null leaves them to the listener the route was opened with. */
    val infoListener: InfoRoute.InfoListener? get() = null

    fun showChart()
    fun getDialogConfig(): InfoDialogConfig
}
