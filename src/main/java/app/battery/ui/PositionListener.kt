package app.battery.ui

import l30.d_2

/**
 * Gives an events stream plus a callback taking an x and y position.
 */
interface PositionListener {

    val events: d_2
    fun onEditPosition(x: Int, y: Int)

}
