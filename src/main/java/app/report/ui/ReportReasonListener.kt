/*
 * Callback that receives the main report reason the user picked.
 */
package app.report.ui

interface ReportReasonListener {
    fun onReasonSelected(reason: MainReportReason)
}
