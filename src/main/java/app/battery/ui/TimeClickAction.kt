/*
 * Wraps the listener's time-click handler as a plain no-argument function.
 */
package app.battery.ui

class TimeClickAction(private val receiver: ConnectorScreenView) : Function0<Unit> {
    override fun invoke(): Unit = receiver.onTimeClick()
}
