/*
 * Turns a VehicleListener into a no-argument callback that calls onSaveRouteClick each time it is
 * invoked.
 */
package app.roadmap

import app.selralin.VehicleListener

class SaveRouteClickAdapter(
    private val listener: VehicleListener,
) : () -> Unit {
    override fun invoke() {
        listener.onSaveRouteClick()
    }
}
