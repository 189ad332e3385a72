package app.pool.edit

import kotlin.math.roundToInt

/** A power rounded to two decimals, as the connector badge writes it (22.0 stays 22.0). */
fun Float.round2Decimals(): Float = (this * 100).roundToInt() / 100f
