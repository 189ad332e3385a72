package app.math

import kotlin.math.roundToInt

/** [value] rounded to the nearest whole number. */
fun round(value: Double): Int = value.roundToInt()
