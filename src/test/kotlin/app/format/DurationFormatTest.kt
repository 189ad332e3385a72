package app.format

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationFormatTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aRouteStepOfAnHourAndAHalfReadsInHoursAndMinutesWithoutSeconds() {
        // As the planner's station details call it: seconds only below one hour.
        assertEquals("1h 30min", formatDuration(5_400_000.0, context, DurationStyle.MEDIUM, includeSeconds = false))
    }

    @Test
    fun theFullStyleNamesEachUnitInTheSingularOrPluralAndLeavesOutEmptyUnits() {
        assertEquals("1 day 2 hours 1 second", formatDuration(93_601_000.0, context, DurationStyle.FULL))
    }

    @Test
    fun theClockStyleJoinsItsUnitsWithBareColons() {
        // As the pass tab shows how long a remote charge has been running.
        assertEquals("2:15:30", formatDuration(8_130_000.0, context, DurationStyle.CLOCK))
    }
}
