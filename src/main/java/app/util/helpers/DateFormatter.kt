package app.util.helpers

import korlibs.time.DateFormat
import korlibs.time.DateTime
import korlibs.time.format

/** Writes dates the way the community API reads them. */
object DateFormatter {
    val API_PATTERN: DateFormat get() = DateFormat.FORMAT1

    fun format(date: DateTime, pattern: DateFormat): String = pattern.format(date)

    fun format(date: Double, pattern: DateFormat): String = pattern.format(date)
}
