/*
 * Sheet controller contract extended with a single finish callback.
 */
package app.vehicle.screen

import app.planner.SheetController

interface FinishListener : SheetController {

    fun onFinish()
}
