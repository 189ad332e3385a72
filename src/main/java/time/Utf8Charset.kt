package time

/** Reads and writes times of day as "HH:mm". */
object Utf8Charset {
    val timeParser = TimeOfDayFormat
}

object TimeOfDayFormat {
    fun Duration.format() = Distance2(this).formatTime()
}
