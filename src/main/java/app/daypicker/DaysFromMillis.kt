package app.daypicker

import u00.q_2

// Whole days contained in the duration.
object DaysFromMillis: (q_2)->Int {
    /**
     * For example, 180,000,000 ms is 50 h, so 2 days; the remainder is dropped.
     */
    override fun invoke(duration: q_2) = (duration.a / 3600_000 / 24).toInt()

}
