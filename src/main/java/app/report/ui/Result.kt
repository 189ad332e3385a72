package app.report.ui

import androidx.annotation.StringRes
import com.norvirio.android.R

/** When the trouble happened, as offered on the trouble page; an alert option asks for more (its label ends in "..."). */
enum class Result(@StringRes val text: Int, val isAlert: Boolean) {
    Today(R.string.report_trouble_today, false),
    Yesterday(R.string.report_trouble_yesterday, false),
    OtherDay(R.string.report_trouble_other_day, true)
}
