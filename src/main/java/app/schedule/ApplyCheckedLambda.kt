/*
 * Copies a day schedule with isAlwaysOpen replaced by the stored flag.
 */
package app.schedule

import app.model2.DaySchedule

class ApplyCheckedLambda(
    private val checked: Boolean,
) : (DaySchedule) -> DaySchedule {
    override fun invoke(state: DaySchedule) =
        state.copy(isAlwaysOpen = checked)
}
