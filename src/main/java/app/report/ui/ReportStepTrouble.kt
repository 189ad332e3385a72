/*
 * Trouble step type: a comment page offering a list of Result options.
 */
package app.report.ui

import app.comments.CommentPageModel

interface ReportStepTrouble : ReportStep, CommentPageModel {
    val troubleOptions: List<Result>
}
