package app.result

import korlibs.time.DateFormat
import korlibs.time.format
import time.DateTime

/**
 * Holds the one date formatter the app shares; it writes dates in the stored ISO 8601 format.
 */
class ResultRegistry private constructor(val formatter: Formatter) {

    class Formatter(private val format: DateFormat) {
        fun format(dateTime: DateTime): String = format.format(dateTime.unixMillis)
    }

    companion object {
        private val registry = ResultRegistry(Formatter(DateParser.formatter()))

        fun instance() = registry
    }
}
