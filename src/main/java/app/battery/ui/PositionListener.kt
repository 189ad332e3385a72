package app.battery.ui

/**
 * Gives the battery range (start and end level, in percent) plus a callback taking the new start
 * and end levels.
 */
interface PositionListener {

    val batteryRange: ClosedFloatingPointRange<Float>
    fun onBatteryLevelsChanged(start: Int, end: Int)

}
