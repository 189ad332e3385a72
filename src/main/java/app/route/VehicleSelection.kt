package app.route

import app.model.Vehicle
import app.routing.RouteListener
import navigation.Route

/** The cost simulator's vehicle picker; the vehicle chosen there comes back to [OnVehicleSelectedListener]. */
class VehicleSelection(path: String, id: Int?) : Route(path, id) {

    fun interface OnVehicleSelectedListener : RouteListener {
        fun onVehicleSelected(vehicle: Vehicle)
    }

    companion object {
        @JvmField
        val DEFAULT = VehicleSelection("/bottomSheet/SyvoRoVehiclePicker", null)
    }
}
