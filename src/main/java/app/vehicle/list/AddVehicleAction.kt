/*
 * Click callback that forwards a no-argument invocation to the listener's onAddClick.
 */
package app.vehicle.list

import app.ui.consumption.VehicleListener

class AddVehicleAction(
    private val listener: VehicleListener,
) : () -> Unit {

    override fun invoke() {

        listener.onAddClick()
    }
}
