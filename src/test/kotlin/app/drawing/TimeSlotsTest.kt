/*
 * buildTimeSlots yields 97 times. Index 1 is 0:15 and index 95 is 23:45, then a final 23:59 closes
 * the day.
 */
package app.drawing

import korlibs.time.Time
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeSlotsTest {
    @Test
    fun quarterHourSlotsEndWithTheLastMinuteOfTheDay() {
        val slots = buildTimeSlots()
        assertEquals(97, slots.size)
        assertEquals(Time(0, 15), slots[1])
        assertEquals(Time(23, 45), slots[95])
        assertEquals(Time(23, 59), slots.last())
    }
}
