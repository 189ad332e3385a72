package app.math

import kotlin.math.pow
import kotlin.math.roundToInt

/** The value rounded to [decimals] decimals (a rating of 4.26 with 1 gives 4.3). */
fun Double.roundTo(decimals: Int): Float {
    val factor = 10.0.pow(decimals)
    return ((this * factor).roundToInt() / factor).toFloat()
}
