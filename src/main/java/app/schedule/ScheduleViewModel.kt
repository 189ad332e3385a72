/*
 * Dialog view model that holds the editable list of day schedules, grouped from a Schedule when it
 * is created. updateSlot rewrites one day's time range inside scheduleState.update, so the change
 * is applied to the latest list in one step.
 */
package app.schedule

import com.norvirio.android.R
import app.model2.DaySchedule
import days.groupSchedules
import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.model.Schedule
import time.Distance2
import util.applySet

class ScheduleViewModel(schedules: Schedule): DialogComposeView(),
    HasScheduleState {

    /**
     * Seeded once from groupSchedules, and later edits replace the whole list so collectors see a
     * new value.
     */
    override val scheduleState: MutableStateFlow<List<DaySchedule>> = MutableStateFlow(
        groupSchedules(schedules)
    )

    override val title: String
        get() = ctx.getString(R.string.fields_user_schedules_placeholder)

    fun updateSlot(
        index: Int,
        isActive: Boolean,
        openAtSeconds: Double,
        closeAtSeconds: Double,
    ) = scheduleState.update { days ->
        days.toMutableList().apply {
            applySet(index) {
                // True writes the main range as raw seconds. False writes the second range, so
                // updateSlot(0, false, 32400.0, 61200.0) sets day 0's openingTime2 to
                // Distance2(32400.0) and closingTime2 to Distance2(61200.0).
                when (isActive) {
                    true -> copy(
                        openingTime = openAtSeconds,
                        closingTime = closeAtSeconds,
                    )
                    false -> copy(
                        openingTime2 = Distance2(openAtSeconds),
                        closingTime2 = Distance2(closeAtSeconds),
                    )
                }
            }
        }
    }
}
