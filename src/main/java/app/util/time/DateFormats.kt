package app.util.time

import app.result.DateParser
import korlibs.time.DateFormat

/** The date formats of the API, by the names the callers use. */
object DateFormats {
    val DEFAULT: DateFormat get() = DateParser.defaultFormat()
}
