/*
 * Screen callbacks: inherited sheet, connector and dialog contracts plus an info-card click
 * handler.
 */
package syvoro

import app.battery.ui.ConnectorScreenView
import app.battery.ui.CytaTraDialogComponent
import app.planner.SheetController

internal interface SyvoRoListener : SheetController, ConnectorScreenView, CytaTraDialogComponent {
    fun onInfoCardClick()
}
