package app.selralin

import app.result.Distance3
import app.roadmap.RouteListener

/**
 * Vehicle flow callbacks, on top of the route callbacks it inherits.
 */
interface VehicleListener: RouteListener {

    fun onBack()

    fun onVehicleSelected(distance: Distance3)

    fun onDismiss()

    fun onProgressChanged(progress: Float)

    fun onRefresh()

    fun onPageChanged(page: Int)

    /** The route summary sheet's Navigate and Save buttons. */
    fun onGPSClick()

    fun onSaveRouteClick()

}
