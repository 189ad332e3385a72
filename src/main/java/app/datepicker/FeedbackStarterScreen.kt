/*
 * Lays out a feedback-starter entry with EmptyStateLayout. It uses the model's start date as
 * content, its poolName as title and an OpenFeedbackStarterAction as the action.
 */
package app.datepicker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.SuccessCheckinModel
import feedback3.FeedbackStarterViewModel
import app.ui.feedback.EmptyStateLayout

@Composable
fun FeedbackStarterScreen(
    feedback: SuccessCheckinModel,
    viewModel: FeedbackStarterViewModel,
) {
    // The arguments after modifier are positional, so their order must match EmptyStateLayout's
    // parameters.
    EmptyStateLayout(
        modifier = Modifier.Companion.padding(vertical = 4.dp),
        true,
        { FeedbackStarterContent(feedback = feedback) },
        { FeedbackTitleText(name = feedback.poolName) },
        OpenFeedbackStarterAction(viewModel = viewModel, feedback = feedback),
    )
}
