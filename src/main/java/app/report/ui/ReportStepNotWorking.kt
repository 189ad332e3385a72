/*
 * Not-working step type: a comment page with a list of report reasons.
 */
package app.report.ui

import app.comments.CommentPageModel
import report.ReportReason

interface ReportStepNotWorking : ReportStep, CommentPageModel {
    val reasons: List<ReportReason>
}
