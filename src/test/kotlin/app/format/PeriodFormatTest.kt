/*
 * Checks how formatPeriod turns a korlibs DateTimeSpan into text. 27 months splits as 24 + 3,
 * giving 2 years 3 months. 10 days splits as 7 + 3, giving 1 week 3 days. Units with a zero count
 * are left out.
 */
package app.format

import android.app.Application
import korlibs.time.DateTimeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodFormatTest {
    @Test
    fun anOfferRecurringEveryTwentySevenMonthsReadsAsYearsThenMonths() {
        // As the subscription pricing text calls it with the offer's recurring frequency.
        assertEquals("2 years 3 months", formatPeriod(DateTimeSpan(months = 27)))
    }

    @Test
    fun onlyTheUnitsThePeriodHoldsAreNamed() {
        assertEquals("1 week 3 days", formatPeriod(DateTimeSpan(days = 10)))
    }
}
