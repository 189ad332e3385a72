package days

import app.model.Schedule
import app.model2.DaySchedule
import time.Distance2
import time.SlotRange

/** The days of [schedule] that share the same slots, one entry a group in week order; closed days are left out. */
fun groupSchedules(schedule: Schedule): List<DaySchedule> = listOf(
    SlotRange.Monday to schedule.monday, SlotRange.Tuesday to schedule.tuesday, SlotRange.Wednesday to schedule.wednesday,
    SlotRange.Thursday to schedule.thursday, SlotRange.Friday to schedule.friday, SlotRange.Saturday to schedule.saturday,
    SlotRange.Sunday to schedule.sunday,
).filter { it.second.isNotEmpty() }.groupBy({ it.second }, { it.first }).map { (slots, days) ->
    val second = slots.getOrNull(1)
    DaySchedule(
        days, slots[0].openingTime.value, slots[0].closingTime.value,
        second?.let { Distance2(it.openingTime.value) }, second?.let { Distance2(it.closingTime.value) },
        slots.size == 1 && slots[0].isLongSchedule(),
    )
}
