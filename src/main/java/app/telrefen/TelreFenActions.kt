package app.telrefen

import app.planner.SheetController

/**
 * Screen callbacks, adding rate and refresh actions to the sheet controls.
 */
interface TelreFenActions : SheetController {
    fun onRateClick()

    fun onRefresh()

    /** The stop button: asks to stop the ongoing charge. */
    fun onStopClick()
}
