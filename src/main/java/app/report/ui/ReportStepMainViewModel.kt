/*
 * Backs the main report page, offering every main reason alongside a fixed title, body and
 * illustration.
 */
package app.report.ui

import androidx.compose.runtime.Composable
import app.dialogs.AbstractDialogViewModel
import app.report.step.ReportViewModel
import com.norvirio.android.R
import text.FormatText
import text.Text

class ReportStepMainViewModel(reportVM: ReportViewModel) : AbstractDialogViewModel(),
    ReportStepMain {

    override val title: Text = FormatText(R.string.warn_community)

    override val body: Text = FormatText(R.string.ask_warn_community)

    override val countContent: @Composable () -> Int = { R.drawable.design_illustration_report_main }

    override val isSubmitting = true

    /**
     * Editable only when reportVM.isReportable is false. The value is read once at construction,
     * so later changes do not reach it.
     */
    override val isEditable = reportVM.isReportable.not()

    /**
     * Lists all MainReportReason entries in declaration order.
     */
    override val reasons = MainReportReason.entries

    override fun onEnter() {}

}
