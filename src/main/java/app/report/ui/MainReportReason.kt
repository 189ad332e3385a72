package app.report.ui

import androidx.annotation.StringRes
import com.norvirio.android.R

/** The main reasons listed on the first report page, with the label each button shows. */
enum class MainReportReason(@StringRes val text: Int) {
    NotWorking(R.string.report_reason_not_working),
    NotAccessible(R.string.report_reason_not_accessible),
    WrongInformation(R.string.report_reason_wrong_information),
    Other(R.string.report_reason_other)
}
