/*
 * Renders the main report step as a comment list with one button per reason, and each tap reports
 * that reason through onReasonSelected.
 */
package app.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.report.ui.ReportStepMain
import app.report.wizard.ReportWizardCallbacks
import buttons.Button
import app.comments.CommentList

/**
 * The item list holds a single composable that emits every reason button, so the comment list
 * receives one item.
 */
@Composable
fun ReportMainPage(
    viewModel: ReportStepMain,
    listener: ReportWizardCallbacks
) = CommentList(viewModel = viewModel, listener = listener, items = listOf<@Composable () -> Unit>({ viewModel.reasons.map { Button(text = stringResource(it.text), onClick = { listener.onReasonSelected(it) }) } }))
