/*
 * Click callback that forwards a no-argument invocation to the listener's onBack.
 */
package app.vehicle.list

import app.ui.consumption.VehicleListener

class BackAction(
    private val listener: VehicleListener,
) : () -> Unit {

    override fun invoke() {

        listener.onBack()
    }
}
