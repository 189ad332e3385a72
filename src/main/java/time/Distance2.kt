package time

import java.io.Serializable

/**
 * A time of day in milliseconds since midnight, as Klock's Time.
 */
data class Distance2(val value: Double) : Serializable

typealias TimeValue = Distance2
