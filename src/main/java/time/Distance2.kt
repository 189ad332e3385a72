package time

import java.io.Serializable

/**
 * A time of day in milliseconds since midnight, as Klock's Time.
 */
data class Distance2(val value: Double) : Serializable {
    constructor(sinceMidnight: Duration) : this(sinceMidnight.value)

    /** The value as the opening hours store it: seconds since midnight. */
    val secondsFromMidnight: Double get() = value

    /** "HH:mm". */
    fun formatTime(): String {
        val minutes = (value / 60_000).toLong()
        return "${(minutes / 60).toString().padStart(2, '0')}:${(minutes % 60).toString().padStart(2, '0')}"
    }
}

typealias TimeValue = Distance2
