package app.ui.itemlist

import androidx.compose.runtime.Composable
import app.comments.CommentList
import app.report.ui.ReportStepNotWorking
import app.report.wizard.ReportWizardCallbacks
import app.result.toLocalizedString
import app.ui.feedback.TextButton

/**
 * Each reason becomes one button, and a click opens that reason's report page through the wizard
 * callbacks.
 */
@Composable
fun ItemList(viewModel: ReportStepNotWorking, listener: ReportWizardCallbacks) {
    CommentList(viewModel = viewModel, callbacks = listener, emitter = listOf(@Composable {
        // An empty reasons list leaves the comment list with no buttons.
        for (item in viewModel.reasons) {
            TextButton(
                text = item.displayText.toLocalizedString(),
                onClick = ReportPageOpenHandler(listener, item)
            )
        }
    }))
}
