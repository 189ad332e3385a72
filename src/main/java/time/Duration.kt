/*
 * Wraps a length of time in milliseconds, held as a Double, with comparison, addition and
 * subtraction that each return a new instance. The companion builds instances from seconds,
 * minutes or hours through TimeUtils, and offers the same as Number extensions wherever the
 * companion is in scope.
 */
package time

import java.io.Serializable

/**
 * A length of time in milliseconds, as Klock's TimeSpan.
 */
data class Duration(val value: Double) : Serializable, Comparable<Duration> {

    val millis get() = value

    override fun compareTo(other: Duration) = value.compareTo(other.value)

    operator fun plus(other: Duration) = Duration(value + other.value)

    operator fun minus(other: Duration) = Duration(value - other.value)

    /** Whole minutes. */
    fun toLong() = (value / 60_000).toLong()

    /**
     * Truncates toward zero, so 1999.9 ms gives 1999.
     */
    fun toMillis() = value.toLong()

    companion object {
        // For example, 2.5 seconds gives 2500.0 ms.
        fun fromSeconds(seconds: Number) = Duration(seconds.toDouble() * 1000)

        fun of(millis: Number) = Duration(millis.toDouble())

        fun hours(hours: Number) = Duration(TimeUtils.hours(hours.toDouble()))

        fun minutes(minutes: Number) = Duration(TimeUtils.minutes(minutes.toDouble()))

        val Number.hours get() = hours(this)

        val Number.minutes get() = minutes(this)

        val Number.seconds get() = fromSeconds(this)

        /** [hours] in milliseconds. */
        fun hoursToMillis(hours: Number) = TimeUtils.hours(hours.toDouble())

        /** [minutes] in milliseconds. */
        fun minutesToMillis(minutes: Number) = TimeUtils.minutes(minutes.toDouble())
    }
}
