/*
 * Receives website taps from the profile sheet, on top of SheetController.
 */
package app.charger.detail

import app.planner.SheetController

interface WebsiteListener : SheetController {
    fun onUrlChanged(url: String?)
}
