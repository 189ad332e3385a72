package app.model2

import app.model.Schedule
import time.SlotRange

/** The week these groups of days describe: each day takes the slots of the group that holds it; a day in none is closed. */
fun List<DaySchedule>.toSchedule(): Schedule {
    fun day(day: SlotRange) = firstOrNull { day in it.days }?.toHours()?.byDay()?.get(day) ?: emptyList()
    return Schedule(
        day(SlotRange.Monday), day(SlotRange.Tuesday), day(SlotRange.Wednesday), day(SlotRange.Thursday),
        day(SlotRange.Friday), day(SlotRange.Saturday), day(SlotRange.Sunday),
    )
}
