package contract

import android.os.Parcelable
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import navigation.Navigator
import delegates.PresenterContract
import infodialog.IInfoDialog

object InfoDialogContract : PresenterContract {
    interface IInfoDialogPresenter {
        fun onResume(dialog: IInfoDialog)
        fun onPause(dialog: IInfoDialog)
        fun onDestroyView(dialog: IInfoDialog)
    }

    /** The arguments the dialog was opened with. */
    interface IInfoDialogViewModel : Parcelable {
        val isCancellable: Boolean
        val isTouchOutsideEnabled: Boolean
        val chartConfig: ChartConfig?
    }

    /** Confetti settings; durations in milliseconds, colors as ARGB. */
    class ChartConfig(
        val colors: List<Int>, val particlesPerSecond: Int, val timeToLive: Long, val emittingDuration: Long,
        val fadeOutEnabled: Boolean, val size: Int, val minSpeed: Float, val maxSpeed: Float
    )

    /** On the first resume only, shows the confetti and tells the route's listener that the dialog shows (onStart: a loading dialog's work). */
    class InfoDialogPresenter : IInfoDialogPresenter {
        private var chartShown = false
        override fun onResume(dialog: IInfoDialog) {
            if (chartShown) return
            chartShown = true
            dialog.showChart()
            (dialog.infoListener ?: Navigator.listenerFor(InfoRoute) as? InfoRoute.InfoListener)?.onStart(dialog as BaseComposeDialog)
        }
        override fun onPause(dialog: IInfoDialog) {}
        override fun onDestroyView(dialog: IInfoDialog) {}
    }

    override fun createPresenter(): IInfoDialogPresenter = InfoDialogPresenter()
}
