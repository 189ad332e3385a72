package time

import java.io.Serializable

/**
 * A moment as milliseconds since the Unix epoch (UTC), as Klock's DateTime.
 */
data class DateTime(val value: Double) : Serializable {

    val unixMillis get() = value

    companion object {
        fun now() = DateTime(System.currentTimeMillis().toDouble())
        fun fromMillis(millis: Double) = DateTime(millis)
        fun fromUnix(millis: Double) = DateTime(millis)
        fun fromUnix(millis: Long) = DateTime(millis.toDouble())
    }
}
