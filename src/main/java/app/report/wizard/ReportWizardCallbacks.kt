/*
 * Declares what a report wizard host must provide: setters for the submit, error and loading
 * states, plus the inherited wizard controller, comment and report reason listener contracts.
 */
package app.report.wizard

import app.comments.CommentEditListener
import app.comments.CommentListener
import app.report.ui.Result
import app.report.ui.ReportReasonListener
import wizard.WizardController
import report.ReportReason

interface ReportWizardCallbacks : WizardController, CommentListener, ReportReasonListener, CommentEditListener {
    fun setSubmitState(result: Result)
    fun setErrorState(reason: ReportReason)
    fun setLoading(loading: Boolean)
}
