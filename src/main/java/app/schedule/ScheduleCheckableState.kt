/*
 * Presents a day's always-open flag as a toggle that is always enabled, reading the flag once at
 * construction.
 */
package app.schedule

import app.model2.DaySchedule
import app.ui.ToggleState

class ScheduleCheckableState(
    scheduleState: DaySchedule,
) : ToggleState {

    private val isAlwaysOpen = scheduleState.isAlwaysOpen

    override val isEnabled = true
    override val isChecked
        get() = isAlwaysOpen
}
