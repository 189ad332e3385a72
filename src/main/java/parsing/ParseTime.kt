package parsing

import time.Duration
import time.TimeOfDayFormat

/** "08:30" as the time since midnight. */
fun TimeOfDayFormat.parseTime(text: String): Duration {
    val (hours, minutes) = text.split(":").map(String::toInt)
    return Duration.hours(hours) + Duration.minutes(minutes)
}
