package time

/** Lengths of time in milliseconds, to be added up into a time of day. */
object TimeUtils {
    fun hours(hours: Double) = hours * 3_600_000

    fun minutes(minutes: Double) = minutes * 60_000

    fun seconds(seconds: Double) = seconds * 1000

    fun milliseconds(millis: Double) = millis
}

object TimeConverter {
    fun fromHours(hours: Double) = TimeUtils.hours(hours)

    fun fromMinutes(minutes: Double) = TimeUtils.minutes(minutes)

    fun fromSeconds(seconds: Double) = TimeUtils.seconds(seconds)

    fun fromMillis(millis: Double) = millis
}
