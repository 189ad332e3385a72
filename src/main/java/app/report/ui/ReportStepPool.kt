/*
 * Pool step type: a comment page that exposes a status entry as a state flow.
 */
package app.report.ui

import app.comments.CommentPageModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

interface ReportStepPool : ReportStep, CommentPageModel {
    val status: StateFlow<ListEntry>
}
