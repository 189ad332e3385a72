/*
 * Lets the user pick a charging duration by stepping through a fixed ascending list. The selected
 * index is the only mutable state; it maps to a TimeSpan, then to an end time from the pool's
 * start date, then to a label string. refresh writes that end time into the shared pool state,
 * while entering the step changes nothing.
 */
package feedback.pages

import androidx.compose.runtime.Composable
import app.community.CommunityBaseModel
import app.feedback.mapping.FeedbackMapper
import com.norvirio.android.R
import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.TimeSpan
import korlibs.time.days
import korlibs.time.hours
import korlibs.time.minutes
import app.dialogs.DialogComposeView
import feedback4.FeedbackViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.datepicker.VehicleScreenModel
import text.FormatText
import text.Text
import app.drawing.mapState

internal class FeedbackStepDurationVM(
    private val feedbackVM: FeedbackViewModel,
) : DialogComposeView(), VehicleScreenModel, FeedbackStep {
    /**
     * Ordered from shortest to longest so that plus and minus move to the next longer or shorter
     * option.
     */
    private val durations = listOf(
        5.minutes,
        10.minutes,
        15.minutes,
        20.minutes,
        30.minutes,
        45.minutes,
        1.hours,
        1.hours + 30.minutes,
        2.hours,
        2.hours + 30.minutes,
        3.hours,
        4.hours,
        5.hours,
        8.hours,
        12.hours,
        1.days,
        2.days,
    )

    override val isEditable: Boolean = true

    override val title: Text = FormatText(
        if (feedbackVM.hasValidPool)
            R.string.evaluate_the_pool
        else
            R.string.register_recharge
    )

    override val body: Text = FormatText(R.string.ask_estimate_charge_duration)

    /**
     * Starts at index 4, thirty minutes.
     */
    private val selectedIndexState = MutableStateFlow(durations.indexOf(30.minutes))
    val durationOptions: StateFlow<TimeSpan> = selectedIndexState.mapState(coroutineScope) {
        durations[it]
    }

    /**
     * Expose the selected duration and its label through the interface's getters.
     */
    override fun getVehicles() = durationOptions
    override fun getFeedbackState() = durationLabel

    /**
     * Clamped at the last index, so pressing plus on two days stays on two days.
     */
    override fun onPlus() {
        selectedIndexState.update {
            (it + 1).coerceAtMost(
                maximumValue = durations.lastIndex
            )
        }
    }

    /**
     * Clamped at zero, so pressing minus on five minutes stays there.
     */
    override fun onMinus() {
        selectedIndexState.update {
            (it - 1).coerceAtLeast(
                minimumValue = 0
            )
        }
    }

    override fun refresh() {
        feedbackVM.poolState.let {
            val state = it.value
            // End date is the pool's start date plus the selected duration, handed over in unix
            // milliseconds; with a 10:00 start and one hour it becomes 11:00.
            it.value = FeedbackMapper.copyFeedback(state, runningEndDate = time.DateTime((DateTime(state.startDate) + durationOptions.value).unixMillisDouble)) as CommunityBaseModel
        }
    }

    /**
     * The start date is read only when the duration changes, so a new start date alone does not
     * refresh this value.
     */
    private val chargedEnergy = durationOptions.mapState(coroutineScope) { option ->
        DateTime(feedbackVM.poolState.value.startDate) + option
    }

    /**
     * Only the day of year is compared with now: a 10:00 start plus 30 minutes shows "10:30",
     * while plus two days also shows the date.
     */
    val durationLabel: StateFlow<Pair<Int, String>> = chargedEnergy.mapState(coroutineScope) { endDate ->
        R.string.recharge_endtime to if (endDate.dayOfYear == DateTime.now().dayOfYear) {
            endDate.local.format(DateFormat("HH:mm"))
        } else {
            endDate.local.format(DateFormat("dd/MM - HH:mm"))
        }
    }

    override val countContent: (@Composable () -> Int)?
        get() = null

    override val isSubmitting: Boolean
        get() = true

    override fun onEnter() = Unit
}
