/*
 * Declares the vehicle brand picker route and a listener whose only callback reports that the
 * brand was cleared.
 */
package app.dialogs2

import navigation.Route
import app.routing.RouteListener

class VehicleBrandPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = VehicleBrandPickerRoute("/dialog/VehicleBrandPicker", null)
    }

    interface VehicleBrandPickerListener : RouteListener {
        fun onBrandCleared()
    }
}
