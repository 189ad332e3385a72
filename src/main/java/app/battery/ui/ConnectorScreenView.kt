package app.battery.ui

import app.planner.SheetController

/**
 * Sheet control plus retry, close and the empty-connector button click.
 */
interface ConnectorScreenView : SheetController, EmptyConnectorListener {

    fun onRetry()

    fun onClose()
}
