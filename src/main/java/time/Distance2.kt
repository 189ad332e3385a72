package time

import java.io.Serializable

/**
 * A time of day in milliseconds since midnight, as Klock's Time.
 */
data class Distance2(val value: Double) : Serializable {
    constructor(sinceMidnight: Duration) : this(sinceMidnight.value)
}

typealias TimeValue = Distance2
