/*
 * Turns a Schedule into DaySchedules, one per day, then merges days with identical times; also
 * formats ranges and gives default hours.
 */
package app.model2

import app.drawing.ifNoNulls
import app.model.Schedule
import app.model.ScheduleModel
import parsing.parseTime
import time.Distance2
import time.Utf8Charset

/**
 * Null for an empty list; ties keep the first.
 */
fun List<DaySchedule>.shortestSchedule() = minByOrNull { it.days.size }

/**
 * Days without slots give nulls; the grouping key joins formatted times, with a missing second
 * slot rendered as "null".
 */
fun Schedule.groupSchedules() = byDay().mapNotNull { entry ->
    arrayOf(entry.value.firstOrNull()?.let { Distance2(it.openingTime) }, entry.value.firstOrNull()?.let { Distance2(it.closingTime) })
        .ifNoNulls(DayScheduleMapper(entry))
}.groupBy {
    """${Distance2(it.openingTime).formatTime()}${Distance2(it.closingTime).formatTime()}${it.openingTime2?.formatTime()}${it.closingTime2?.formatTime()}"""
}.map { (_, value) ->
    value.first().copy(
        days = value.map {
            // Each mapped entry holds one day, so this collects the group's days; times come from
            // its first entry.
            it.days.first()
        }.toList()
    )
}

fun ScheduleModel.formatTimeRange() = buildString {
    with(Utf8Charset.timeParser) {
        append(openingTime.format())
        append(" - ")
        append(closingTime.format())
    }
}

/**
 * Default slot from 08:00 to 17:00.
 */
fun defaultHours() = ScheduleModel(
    openingTime = Utf8Charset.timeParser.parseTime("08:00"),
    closingTime = Utf8Charset.timeParser.parseTime("17:00")
)
