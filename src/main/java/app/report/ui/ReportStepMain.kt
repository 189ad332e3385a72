/*
 * Main report step type: a comment page that also lists the main reasons to choose from.
 */
package app.report.ui

import app.comments.CommentPageModel

interface ReportStepMain : ReportStep, CommentPageModel {
    val reasons: List<MainReportReason>
}
