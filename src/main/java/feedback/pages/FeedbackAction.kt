package feedback.pages

import com.norvirio.android.R

/** The answers of the feedback date page: when the charge took place; CUSTOM opens a date picker. */
enum class FeedbackAction(val tag: String, val textRes: Int, val hasEllipsis: Boolean) {
    NOW("ctrsP-date-now", R.string.feedback_date_now, false),
    TODAY("ctrsP-date-today", R.string.report_trouble_today, false),
    YESTERDAY("ctrsP-date-yesterday", R.string.report_trouble_yesterday, false),
    CUSTOM("ctrsP-date-custom", R.string.report_trouble_other_day, true),
}
