package app.result

import kotlin.math.roundToInt

object SpeedInUnit {
    /** A speed (the distance covered in one hour) in [unit] per hour, rounded: km/h or mph. */
    @JvmStatic
    fun rounded(speed: Distance3, unit: SpeedUnit): Int = when (unit) {
        SpeedUnit.Kilometers -> speed.meters / 1000
        SpeedUnit.Mile -> speed.meters / 1609.344
    }.roundToInt()
}
