package timing

/** A delay, in milliseconds. */
object Duration {
    fun of(millis: Long): Long = millis
}
