package app.timezone

import app.datetime.DateTime
import app.datetime.OffsetRounding
import app.datetime.TimestampWithOffset
import app.result.DateParser
import java.util.TimeZone

object OffsetFormatter {
    @JvmStatic
    fun formatOffset(timezone: String, timeStamp: Double) : String {
        val timeZone = TimeZone.getTimeZone(timezone)
        // The offset is taken for the current instant, not for timeStamp, so a timestamp on the
        // other side of a daylight-saving change is formatted with today's offset.
        val offset = timeZone.getOffset(DateTime.toMillis(System.currentTimeMillis())).toDouble()

        val shifted = DateTime.makeOffsetParts(timeStamp, 0, OffsetRounding.forOffset(offset))
        val offsetParts = TimestampWithOffset(shifted, offset)

        return DateParser.getInstance().format(offsetParts)
    }
}
