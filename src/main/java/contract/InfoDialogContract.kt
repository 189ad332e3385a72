package contract

import android.os.Parcelable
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

    /** Shows the confetti on the first resume only. */
    class InfoDialogPresenter : IInfoDialogPresenter {
        private var chartShown = false
        override fun onResume(dialog: IInfoDialog) {
            if (!chartShown) { chartShown = true; dialog.showChart() }
        }
        override fun onPause(dialog: IInfoDialog) {}
        override fun onDestroyView(dialog: IInfoDialog) {}
    }

    override fun createPresenter(): IInfoDialogPresenter = InfoDialogPresenter()
}
