/*
 * Asks when the recharge happened and passes the resulting unix-millisecond timestamp to the
 * feedback view model.
 */
package feedback.pages

import com.norvirio.android.R
import korlibs.time.DateTime
import korlibs.time.days
import app.comments.ContributionViewModel
import contribution.DayOption
import feedback4.FeedbackViewModel
import text.FormatText
import text.Text

internal class FeedbackStepTimeVM(
    private val feedbackVM: FeedbackViewModel,
) : FeedbackStep, ContributionViewModel() {
    /**
     * The step is locked while an existing feedback is being edited.
     */
    override val isEditable: Boolean = !feedbackVM.isEditing

    override val body: Text = FormatText(R.string.ask_when_recharge)

    override val title: Text = FormatText(
        if (feedbackVM.hasValidPool)
            R.string.evaluate_the_pool
        else
            R.string.register_recharge
    )

    override fun onEnter() = Unit

    /**
     * YESTERDAY subtracts exactly 24 hours from now, so the time of day is kept; TODAY passes the
     * current instant.
     */
    fun onTimeOptionSelected(option: DayOption) {
        val nowMs = System.currentTimeMillis().toDouble()
        val offset = when (option) {
            DayOption.TODAY -> 0.days
            DayOption.YESTERDAY -> 1.days
        }

        val dateTimeMs = DateTime(nowMs) - offset
        feedbackVM.updateAmount(dateTimeMs.unixMillisDouble)
    }
}
