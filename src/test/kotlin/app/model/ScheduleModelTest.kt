/*
 * Checks ScheduleModel's long-slot rule and that a whole week's Schedule survives a Parcel round
 * trip; slot() builds a slot from two minute counts.
 */
package app.model

import android.app.Application
import android.os.Parcel
import app.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleModelTest {
    private fun slot(fromMinutes: Int, toMinutes: Int) =
        ScheduleModel(Duration.minutes(fromMinutes), Duration.minutes(toMinutes))

    @Test
    fun aSlotLongerThan23h40IsLongInEitherOrder() {
        // 23 h 40 is 1,420 minutes. 1,421 counts as long whichever bound comes first, and 1,420
        // does not, so the limit is strict and does not depend on order.
        assertTrue(slot(0, 23 * 60 + 41).isLongSchedule())
        assertTrue(slot(23 * 60 + 41, 0).isLongSchedule())
        assertFalse(slot(0, 23 * 60 + 40).isLongSchedule())
    }

    @Test
    fun aWeekScheduleSurvivesAParcel() {
        // Only Monday and Sunday are given; the other days keep Schedule's defaults, which must
        // round-trip as well.
        val schedule = Schedule(monday = listOf(slot(8 * 60, 12 * 60), slot(14 * 60, 18 * 60)), sunday = listOf(slot(0, 60)))
        val parcel = Parcel.obtain()
        schedule.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(schedule, Schedule.CREATOR.createFromParcel(parcel))
    }
}
