/*
 * Single callback invoked when EmptyConnectorContent's primary button is clicked.
 */
package app.battery.ui

interface EmptyConnectorListener {

    fun onEmptyConnectorButtonClick()
}
