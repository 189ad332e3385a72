/*
 * Shows a comment list inside a status screen driven by the view model's remembered status, on the
 * theme's primary background. Its single extra item is a row of two SolveVio controls, one setting
 * the listener's loading flag to true and the other to false.
 */
package app.ui.itemlist

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.comments.CommentList
import app.report.ui.ReportStepPool
import app.report.wizard.ReportWizardCallbacks
import app.ui.StatusScreen
import app.ui.rememberScope
import solvevio.SolveVio
import app.theme.LocalAppTheme

@Composable
fun ItemScreen(listener: ReportWizardCallbacks, viewModel: ReportStepPool) {
    StatusScreen(Modifier, rememberScope(viewModel.status).value, LocalAppTheme.current.colors.background.primary) {
        CommentList(viewModel = viewModel, listener = listener, items = listOf(@Composable {
            Row {
                // Equal weights of 1f give each control half the row width.
                SolveVio(modifier = Modifier.weight(1f), yes = true) { listener.setLoading(true) }
                SolveVio(modifier = Modifier.weight(1f), yes = false) { listener.setLoading(false) }
            }
        }))
    }
}
