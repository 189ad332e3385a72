/*
 * Charge details screen contract: sheet and screen callbacks plus refresh.
 */
package app.charge.details

import app.planner.SheetController
import app.screen.ScreenListener

interface ChargeDetailsScreen : SheetController, ScreenListener {
    fun refresh()
}
