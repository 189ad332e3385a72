/*
 * Builds a copy of the captured day schedule whose days list lacks the first element equal to
 * slot. If no element matches, the copy keeps the same days.
 */
package app.schedule

import app.model2.DaySchedule
import time.SlotRange

class RemoveSlotLambda(
    private val scheduleState: DaySchedule,
    private val slot: SlotRange,
) : (DaySchedule) -> DaySchedule {
    override fun invoke(
        state: DaySchedule,
    ) = scheduleState.copy(
        days = scheduleState.days
            .toMutableList()
            .apply { remove(slot) }
    )
}
