package app.infocard

import app.model.Schedule
import app.model.ScheduleModel
import korlibs.time.DateTime
import korlibs.time.DayOfWeek
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/** The days of the week in the order the opening hours list them, Monday first. */
val weekdaysOrdered: List<DayOfWeek> = listOf(DayOfWeek.Monday, DayOfWeek.Tuesday, DayOfWeek.Wednesday, DayOfWeek.Thursday, DayOfWeek.Friday, DayOfWeek.Saturday, DayOfWeek.Sunday)

/** The device language's name of [day]. */
fun dayName(day: DayOfWeek): String = DateFormatSymbols.getInstance().weekdays[Calendar.SUNDAY + day.index0Sunday]

fun capitalizeFirst(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }

private fun hhmm(millis: Double): String = (millis / 60_000).toLong().let { "%02d:%02d".format(it / 60 % 24, it % 60) }

/** A slot as "08:00 - 20:00". */
fun formatSlot(slot: ScheduleModel): String = "${hhmm(slot.openingTime.millis)} - ${hhmm(slot.closingTime.millis)}"

/** The slots of each day, by day. */
val Schedule.slotsByRange: Map<DayOfWeek, List<ScheduleModel>> get() = byDay()

/** No slot on any day: the hours are not known. */
val Schedule.isUnknown: Boolean get() = byDay().values.all { it.isEmpty() }

private fun Schedule.todaySlots(now: DateTime) = byDay()[now.dayOfWeek].orEmpty()
private fun sinceMidnight(now: DateTime) = ((now.hours * 60 + now.minutes) * 60_000).toDouble()

/** When the pool closes, if it is open now. */
val Schedule.closeTime: String?
    get() = DateTime.nowLocal().local.let { now -> todaySlots(now).firstOrNull { sinceMidnight(now) in it.openingTime.millis..it.closingTime.millis }?.let { hhmm(it.closingTime.millis) } }

/** When the pool opens later today, if it is closed now. */
val Schedule.openTime: String?
    get() = DateTime.nowLocal().local.let { now -> todaySlots(now).filter { it.openingTime.millis > sinceMidnight(now) }.minByOrNull { it.openingTime.millis }?.let { hhmm(it.openingTime.millis) } }
