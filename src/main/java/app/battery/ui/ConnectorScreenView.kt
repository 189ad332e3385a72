package app.battery.ui

import app.planner.SheetController

/**
 * Sheet control plus retry, close, the connector and time rows and the empty-connector button
 * click.
 */
interface ConnectorScreenView : SheetController, EmptyConnectorListener {

    fun onRetry()

    fun onClose()

    fun onConnectorClick()

    fun onTimeClick()
}
