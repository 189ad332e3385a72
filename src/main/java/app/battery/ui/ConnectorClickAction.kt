/*
 * Wraps the listener's connector-click handler as a plain no-argument function.
 */
package app.battery.ui

class ConnectorClickAction(private val receiver: ConnectorScreenView) : Function0<Unit> {
    override fun invoke(): Unit = receiver.onConnectorClick()
}
