/*
 * Clears a day's second time range. When enabled and both second bounds are set, it first moves
 * them into the main opening and closing times as seconds from midnight, so the day keeps exactly
 * one range.
 */
package app.schedule

import app.model2.DaySchedule

class ApplyTimeRangeLambda(
    private val enabled: Boolean,
) : (DaySchedule) -> DaySchedule {
    override fun invoke(state: DaySchedule) =
        when (enabled) {
            true -> {
                val openingTime2 = state.openingTime2
                val closingTime2 = state.closingTime2
                // Promote the second range to the first one when both of its bounds are set
                if (openingTime2 != null && closingTime2 != null) {
                    state.copy(
                        openingTime = openingTime2.secondsFromMidnight,
                        closingTime = closingTime2.secondsFromMidnight,
                        openingTime2 = null,
                        closingTime2 = null,
                    )
                } else {
                    // Enabled but one bound is missing: the partial second range is dropped and
                    // the first range stays as it was.
                    state.copy(
                        openingTime2 = null,
                        closingTime2 = null,
                    )
                }
            }
            // Disabled: the second range is dropped even when both of its bounds are set.
            false -> state.copy(
                openingTime2 = null,
                closingTime2 = null,
            )
        }
}
