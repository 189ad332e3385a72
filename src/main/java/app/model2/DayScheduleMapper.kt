/*
 * Builds a one-day DaySchedule from a day's slot list and its first slot's two times. The times
 * list fills the first slot, the entry's second slot (if any) fills the optional pair, and any
 * over-long slot marks the day always open.
 */
package app.model2

import app.model.ScheduleModel
import time.Distance2
import time.Duration.Companion.hours
import time.Duration.Companion.minutes
import time.SlotRange
import kotlin.math.abs

internal class DayScheduleMapper(
    val entry: Map.Entry<SlotRange, List<ScheduleModel>>,
) : (List<Distance2>) -> DaySchedule {
    /**
     * Needs at least two times, or indexing throws.
     */
    override fun invoke(times: List<Distance2>) = DaySchedule(
        days = arrayListOf(entry.key),
        openingTime = times[0].value,
        closingTime = times[1].value,
        openingTime2 = entry.value.getOrNull(1)?.let { Distance2(it.openingTime) },
        closingTime2 = entry.value.getOrNull(1)?.let { Distance2(it.closingTime) },
        // A slot longer than 23 hours 40 minutes counts as open all day.
        isAlwaysOpen = entry.value.any {
            // Fractions are cut by toLong and abs ignores order, e.g. 0 to 1430 gives 1430
            // minutes, above 1420, so true.
            abs(it.openingTime.toLong() - it.closingTime.toLong()).minutes > 23.hours + 40.minutes
        }
    )
}
