package app.format

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The dates the screens show, in the device's locale. */
class DateFormats private constructor() {
    /** A day, in the medium style ("1 Mar 2026"). */
    fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    companion object {
        private val instance = DateFormats()
        fun get() = instance
    }
}
