/*
 * Renders the trouble step as a comment list with one item per trouble option. Alert options get a
 * trailing ellipsis, others get TextStyles.EMPTY appended.
 */
package app.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.report.ui.ReportStepTrouble
import app.report.wizard.ReportWizardCallbacks
import buttons.Button
import app.comments.CommentList
import app.drawing.TextStyles

@Composable
fun ReportTroublePage(
    listener: ReportWizardCallbacks,
    viewModel: ReportStepTrouble
) {

    // A tap passes the chosen option to setSubmitState.
    CommentList(viewModel = viewModel, listener = listener, items = viewModel.troubleOptions.map { @Composable { Button(text = stringResource(it.text) + if (it.isAlert) "..." else TextStyles.EMPTY, onClick = { listener.setSubmitState(it) }) } })
}
