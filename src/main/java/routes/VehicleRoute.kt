package routes

import app.model.Vehicle
import navigation.Route

/** The vehicle picker (brand, model, version); the [Listener] it is opened with gets the chosen vehicle. */
object VehicleRoute : Route("/vehicle") {
    interface Listener {
        fun onVehicleChosen(vehicle: Vehicle)
    }
}
