/*
 * Callbacks the details sheet fires, plus the sheet-controller and web-content callbacks it
 * inherits.
 */
package app.ui.details

import app.model.LiveConnectorModel
import app.planner.SheetController
import app.web.WebContentListener

interface ConnectorDetailsListener : SheetController, WebContentListener {
    fun startTelreFen(connector: LiveConnectorModel)
    fun showCurrentCharge()
    fun buyPass()
}
