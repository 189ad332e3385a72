/*
 * Checks that OffsetFormatter takes each instant's own zone offset: noon UTC becomes 13:00+01:00
 * in January and 14:00+02:00 in July.
 */
package app.timezone

import korlibs.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class OffsetFormatterTest {
    @Test
    fun eachTimeTakesTheOffsetOfItsOwnDate() {
        assertEquals("2024-01-15T13:00:00+01:00", OffsetFormatter.formatOffset("Europe/Paris", DateTime(2024, 1, 15, 12, 0).unixMillis))
        assertEquals("2024-07-15T14:00:00+02:00", OffsetFormatter.formatOffset("Europe/Paris", DateTime(2024, 7, 15, 12, 0).unixMillis))
    }
}
