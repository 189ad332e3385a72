/*
 * Renders a comment list whose single extra item holds one text button per reason in the view
 * model, labeled with the reason's localized key and wired to a ReportPageOpenHandler built from
 * the listener and that reason.
 */
package app.ui.itemlist

import androidx.compose.runtime.Composable
import app.comments.CommentList
import app.report.ui.ReportStepNotWorking
import app.report.wizard.ReportWizardCallbacks
import app.result.toLocalizedString
import buttons.Button as TextButton

@Composable
fun ItemList(viewModel: ReportStepNotWorking, listener: ReportWizardCallbacks) {
    CommentList(viewModel = viewModel, listener = listener, items = listOf(@Composable {
        // An empty reasons list leaves the item empty.
        for (item in viewModel.reasons) {
            TextButton(
                text = item.labelKey.toLocalizedString(),
                onClick = ReportPageOpenHandler(listener, item)
            )
        }
    }))
}
