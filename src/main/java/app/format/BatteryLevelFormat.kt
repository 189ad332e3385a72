package app.format

import kotlin.math.roundToInt

object BatteryLevelFormat {
    /** A battery level given as a fraction, as a whole percentage: 0.15 gives "15%". */
    @JvmStatic
    fun percent(level: Float): String = "${(level * 100).roundToInt()}%"
}
