/*
 * Backs the not-working page. It offers a fixed list of six reasons with a fixed title, body and
 * illustration, and is always editable and submitting.
 */
package app.report.ui

import androidx.compose.runtime.Composable
import app.dialogs.AbstractDialogViewModel
import com.norvirio.android.R
import report.ReportReason
import text.FormatText
import text.Text

class ReportStepNotWorkingViewModel : AbstractDialogViewModel(), ReportStepNotWorking {
    /**
     * Declared as a getter, so a new list is built on each read. Consumers receive the reasons in
     * exactly this order.
     */
    override val reasons: List<ReportReason>
        get() = listOf(
            ReportReason.DeliveredLowPower,
            ReportReason.NetworkReachabilityOrAuthenticationFailed,
            ReportReason.SessionNotStarting,
            ReportReason.SessionInterrupted,
            ReportReason.ConnectorDamaged,
            ReportReason.PoolPoweredOff
        )

    override val isEditable = true

    override val isSubmitting = true

    override val title: Text = FormatText(R.string.warn_community)

    override val body: Text = FormatText(R.string.station_not_working)

    override val countContent: @Composable () -> Int =
        { R.drawable.design_illustration_report_station_fail }

    override fun onEnter() {}

}
