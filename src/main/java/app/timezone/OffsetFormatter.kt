package app.timezone

import korlibs.time.DateTime
import korlibs.time.TimezoneOffset
import app.result.DateParser
import java.util.TimeZone

object OffsetFormatter {
    @JvmStatic
    fun formatOffset(timezone: String, timeStamp: Double) : String {
        val timeZone = TimeZone.getTimeZone(timezone)
        // The offset is taken for timeStamp itself, so a timestamp on the
        // other side of a daylight-saving change is formatted with its own offset.
        val offset = timeZone.getOffset(timeStamp.toLong()).toDouble()

        val offsetParts = DateTime(timeStamp).toOffset(TimezoneOffset(offset))

        return DateParser.formatter().format(offsetParts)
    }
}
