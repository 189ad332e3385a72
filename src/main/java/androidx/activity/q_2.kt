package androidx.activity

import app.result.Distance3
import app.result.SpeedUnit
import kotlin.math.roundToInt

/**
 * Not androidx.activity code: the app's own helpers that the shrinker merged under this package
 * name. Only the members the app calls are here.
 */
object q_2 {
    /** A speed (the distance covered in one hour) in [unit] per hour, rounded: km/h or mph. */
    @JvmStatic
    fun q(speed: Distance3, unit: SpeedUnit): Int = when (unit) {
        SpeedUnit.Kilometers -> speed.meters / 1000
        SpeedUnit.Mile -> speed.meters / 1609.344
    }.roundToInt()
}
