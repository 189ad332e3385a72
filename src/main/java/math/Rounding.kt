package math

import kotlin.math.roundToInt

/** Rounded to the nearest whole number. */
fun Float.roundTo(): Float = roundToInt().toFloat()
