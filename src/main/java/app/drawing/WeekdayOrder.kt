/*
 * Lists the seven weekdays in display order, starting from the first day of the week in
 * calendarSettings() and wrapping around so each day appears exactly once.
 */
package app.drawing

import app.result.calendarSettings
import korlibs.time.DayOfWeek as At

// Ordinals 1 to 6 start the week on Monday to Saturday; any other value starts it on Sunday
fun getWeekdaysOrdered(): List<At> = when (calendarSettings().firstDayOfWeek.ordinal) {
    // Each later case is this list rotated left by one more day, so the days always keep their
    // cyclic order.
    1 -> listOf(At.Monday, At.Tuesday, At.Wednesday, At.Thursday, At.Friday, At.Saturday, At.Sunday)

    2 -> listOf(At.Tuesday, At.Wednesday, At.Thursday, At.Friday, At.Saturday, At.Sunday, At.Monday)

    3 -> listOf(At.Wednesday, At.Thursday, At.Friday, At.Saturday, At.Sunday, At.Monday, At.Tuesday)

    4 -> listOf(At.Thursday, At.Friday, At.Saturday, At.Sunday, At.Monday, At.Tuesday, At.Wednesday)

    5 -> listOf(At.Friday, At.Saturday, At.Sunday, At.Monday, At.Tuesday, At.Wednesday, At.Thursday)

    6 -> listOf(At.Saturday, At.Sunday, At.Monday, At.Tuesday, At.Wednesday, At.Thursday, At.Friday)

    else -> listOf(At.Sunday, At.Monday, At.Tuesday, At.Wednesday, At.Thursday, At.Friday, At.Saturday)

}
