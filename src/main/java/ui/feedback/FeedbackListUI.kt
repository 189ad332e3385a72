/*
 * Draws the running charge status line for a check-in, then one alert banner for each detail
 * string the view model returns for it.
 */
package ui.feedback

import androidx.compose.runtime.Composable
import app.community.RunningCheckinModel
import feedback2.AlertBanner
import feedback2.FeedbackViewModel

@Composable
fun FeedbackListUI(viewModel: FeedbackViewModel, feedback: RunningCheckinModel) {
    val data = viewModel.getFeedbackDetails(feedback = feedback)
    RunningChargeStatusLineUI(viewModel, feedback = feedback)
    data.forEach {
        feedback2.AlertBanner.show(text = it)
    }
}
