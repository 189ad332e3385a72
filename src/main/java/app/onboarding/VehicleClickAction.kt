/*
 * Wraps the listener's `onVehicleClick` as a no-argument function that can be passed wherever a
 * click handler is expected.
 */
package app.onboarding

import app.routeplanner.RoutePlanListener

class VehicleClickAction(private val listener: RoutePlanListener) : () -> Unit {
    override fun invoke() {
        listener.onVehicleClick()
    }
}
