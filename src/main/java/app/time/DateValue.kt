package app.time

/** A calendar date held as epoch milliseconds in [value]. */
data class DateValue(val value: Long) {
    fun toMillis(): Double = value.toDouble()
    fun toDate(): DateTime = DateTime.fromMillis(value.toDouble())
}
