package time

import java.io.Serializable

/**
 * A length of time in milliseconds, as Klock's TimeSpan.
 */
data class Duration(val value: Double) : Serializable {

    val millis get() = value

    companion object {
        fun fromSeconds(seconds: Number) = Duration(seconds.toDouble() * 1000)
    }
}
