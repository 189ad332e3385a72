package app.timezone

import korlibs.time.DateTime
import korlibs.time.TimezoneOffset
import app.result.DateParser
import java.util.TimeZone

object OffsetFormatter {
    @JvmStatic
    fun formatOffset(timezone: String, timeStamp: Double) : String {
        val timeZone = TimeZone.getTimeZone(timezone)
        // The offset is taken for the current instant, not for timeStamp, so a timestamp on the
        // other side of a daylight-saving change is formatted with today's offset.
        val offset = timeZone.getOffset(System.currentTimeMillis()).toDouble()

        val offsetParts = DateTime(timeStamp).toOffset(TimezoneOffset(offset))

        return DateParser.formatter().format(offsetParts)
    }
}
