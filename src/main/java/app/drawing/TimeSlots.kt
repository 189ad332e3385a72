/*
 * Builds the selectable times of day in quarter-hour steps, and sums a zoned time's local clock
 * fields into one span.
 */
package app.drawing

import korlibs.time.DateTimeTz
import korlibs.time.Time
import korlibs.time.hours
import korlibs.time.milliseconds
import korlibs.time.minutes
import korlibs.time.seconds

/**
 * time interval to be created
 */
const val QUATER_MINUTES_INTERVAL = 15

/**
 * upper bound (exclusive) for the generated minutes, so only
 * 0, 15, 30 and 45 minutes are kept
 * @see QUATER_MINUTES_INTERVAL
 */
const val MINUTES_THRESHOLD = 60

fun buildTimeSlots(): ArrayList<Time> =
    arrayListOf<Time>().apply {
        (0..23).forEach { hour ->
            (0..4).map {
                // The range 0..4 gives 0, 15, 30, 45 and 60, and the filter drops 60, so each hour
                // yields four slots.
                it * QUATER_MINUTES_INTERVAL
            }.filter {
                it < MINUTES_THRESHOLD
            }.forEach {
                add(
                    Time(
                        hour.hours + it.minutes + (0.0).seconds + (0.0).milliseconds
                    )
                )
            }
        }

        // Closes the day with 23:59, for 97 slots in all.
        add(Time(23.hours + 59.minutes + (0.0).seconds + (0.0).milliseconds))
    }


/**
 * Adds the local hours, minutes, seconds and milliseconds, so 10:30:15 gives 37,815 seconds.
 */
fun DateTimeTz.computeTotal() =
    (local.let { value ->
        value.hours.hours +
            value.minutes.minutes +
            value.seconds.toDouble().seconds +
            value.milliseconds.toDouble().milliseconds
    })
