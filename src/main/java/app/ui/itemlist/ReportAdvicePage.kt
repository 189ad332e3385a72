/*
 * Renders the advice step of the report wizard by handing its view model and callbacks to the
 * comment editor.
 */
package app.ui.itemlist

import androidx.compose.runtime.Composable
import app.report.ui.ReportStepAdvice
import app.report.wizard.ReportWizardCallbacks
import app.comments.CommentEditor

@Composable
fun ReportAdvicePage(
    viewModel: ReportStepAdvice,
    listener: ReportWizardCallbacks
) = CommentEditor(listener, viewModel)
