/*
 * Renders the not-accessible report step as a comment list whose buttons are labelled from each
 * reason's localized labelKey and pass that reason to setErrorState.
 */
package app.ui.itemlist

import androidx.compose.runtime.Composable
import app.report.ui.ReportStepNotAccessible
import app.report.wizard.ReportWizardCallbacks
import buttons.Button
import app.comments.CommentList
import app.result.toLocalizedString

/**
 * All buttons are emitted inside one composable, so the comment list sees a single item whatever
 * the reason count.
 */
@Composable
fun ReportNotAccessiblePage(
    viewModel: ReportStepNotAccessible,
    listener: ReportWizardCallbacks
) = CommentList(viewModel = viewModel, listener = listener, items = listOf<@Composable () -> Unit>({ viewModel.reasons.map { Button(text = it.labelKey.toLocalizedString(), onClick = { listener.setErrorState(it) }) } }))
