/*
 * Backs the not-accessible page with a fixed title, body and illustration; the page is always
 * editable.
 */
package app.report.ui

import androidx.compose.runtime.Composable
import app.dialogs.AbstractDialogViewModel
import com.norvirio.android.R
import report.ReportReason
import text.FormatText
import text.Text

class ReportStepNotAccessibleViewModel : AbstractDialogViewModel(), ReportStepNotAccessible {

    /**
     * Declared as a getter, so ReportReason.notAccessibleReasons() is called again on each read
     * instead of being cached.
     */
    override val reasons: List<ReportReason>
        get() = ReportReason.notAccessibleReasons()

    override val isEditable = true

    override val title: Text = FormatText(R.string.warn_community)

    override val body: Text = FormatText(R.string.station_not_accessible)

    override val countContent: @Composable () -> Int =
        { R.drawable.design_illustration_report_station_unreachable }

    override val isSubmitting = true

    override fun onEnter() {}
}
