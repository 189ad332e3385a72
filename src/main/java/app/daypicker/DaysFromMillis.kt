package app.daypicker

import korlibs.time.TimeSpan

// Whole days contained in the duration.
object DaysFromMillis: (TimeSpan)->Int {
    /**
     * For example, 180,000,000 ms is 50 h, so 2 days; the remainder is dropped.
     */
    override fun invoke(duration: TimeSpan) = (duration.milliseconds / 3600_000 / 24).toInt()

}
