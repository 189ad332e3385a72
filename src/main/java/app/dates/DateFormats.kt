package app.dates

import java.text.DateFormat
import java.util.TimeZone
import time.DateTime

/** The day of [date] in the medium date style of the device locale, read in [timeZone]. */
fun formatDate(date: DateTime, timeZone: TimeZone): String =
    DateFormat.getDateInstance(DateFormat.MEDIUM).apply { this.timeZone = timeZone }.format(java.util.Date(date.unixMillis.toLong()))

/** [millis] moved by [months] months and [days] days, in the device's calendar. */
fun shift(millis: Double, months: Int, days: Double): Double =
    java.util.Calendar.getInstance().apply { timeInMillis = millis.toLong(); add(java.util.Calendar.MONTH, months) }.timeInMillis + days * 86_400_000
