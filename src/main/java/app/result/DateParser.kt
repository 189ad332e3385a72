package app.result

import korlibs.time.DateFormat
import korlibs.time.parse

/**
 * Reads API and stored date strings into Unix milliseconds. Stored dates use one ISO 8601 format.
 */
object DateParser {
    fun parse(date: String, format: DateFormat): Double = format.parse(date).utc.unixMillisDouble

    fun parseMillis(date: String, format: DateFormat): Double = parse(date, format)

    /** Tries each format in turn; fails with the last format's error when none reads the date. */
    fun parseDate(date: String, vararg formats: DateFormat): Double {
        var error: Throwable? = null
        for (format in formats) {
            try {
                return parse(date, format)
            } catch (e: Exception) {
                error = e
            }
        }
        throw error ?: IllegalArgumentException("No date format given")
    }

    /** A date packed as Klock's Date: year shl 16, month shl 8, day. */
    fun parseInt(date: String, format: DateFormat): Int = format.parse(date).local.date.encoded

    /** The month name of a packed date, in the device language. */
    fun monthName(code: Int): String =
        java.time.Month.of((code shr 8) and 0xFF).getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale.getDefault())

    fun defaultFormat(): DateFormat = DateFormat.FORMAT1

    fun formatter(): DateFormat = DateFormat.FORMAT1

    fun storageFormat(): DateFormat = DateFormat.FORMAT1
}
