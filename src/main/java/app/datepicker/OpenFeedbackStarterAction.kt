/*
 * Click action that posts a FeedbackEvent wrapping the check-in model, keyed by
 * FeedbackStarterListActivity's class, through postTypedEvent.
 */
package app.datepicker

import app.community.SuccessCheckinModel
import app.data2.FeedbackEvent
import feedback3.FeedbackStarterViewModel
import app.util.helpers.postTypedEvent
import com.lorravo.feature.feedback.presentation.list.FeedbackStarterListActivity

class OpenFeedbackStarterAction(
    private val viewModel: FeedbackStarterViewModel,
    private val feedback: SuccessCheckinModel,
) : () -> Unit {
    override fun invoke() {
        // Each invocation posts a new event.
        FeedbackStarterListActivity::class.postTypedEvent(FeedbackEvent(feedback))
    }
}
