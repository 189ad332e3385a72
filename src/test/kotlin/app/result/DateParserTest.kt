/*
 * Checks DateParser's single-format parse and its multi-format parseDate, both of which return
 * epoch milliseconds.
 */
package app.result

import korlibs.time.DateFormat
import org.junit.Assert.assertEquals
import org.junit.Test

class DateParserTest {
    @Test
    fun readsAnIsoDateWithItsOffsetAsUtcMillis() {
        // 02:00 at +01:00 is 01:00 UTC, one hour after the epoch: 3,600,000 ms.
        assertEquals(3_600_000.0, DateParser.parse("1970-01-01T02:00:00+01:00", DateFormat.FORMAT1), 0.0)
    }

    @Test
    fun parseDateTriesEachFormatAndFailsWhenNoneFits() {
        val dayOnly = DateFormat("yyyy-MM-dd")
        // A bare day parses to one day after the epoch, 86,400,000 ms. When no format fits,
        // parseDate is expected to throw rather than return a value.
        assertEquals(86_400_000.0, DateParser.parseDate("1970-01-02", DateFormat.FORMAT1, dayOnly), 0.0)
        assertEquals(true, runCatching { DateParser.parseDate("not a date", DateFormat.FORMAT1, dayOnly) }.isFailure)
    }
}
