/*
 * Declares the vehicle version picker route, its parcelable brand and model arguments, and a
 * listener whose only callback reports that the version was cleared.
 */
package app.dialogs2

import navigation.Route
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs
import app.routing.RouteListener

class VehicleVersionPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = VehicleVersionPickerRoute("/dialog/VehicleVersionPicker", null)
    }

    /**
     * Parcelable, so both the VehicleBrandModel and the VehicleModelModel can travel together with
     * the route.
     */
    @Parcelize
    data class Bundle(
        val brand: VehicleBrandModel,
        val model: VehicleModelModel
    ) : RouteArgs

    interface VehicleVersionPickerListener : RouteListener {
        fun onVersionCleared()
    }
}
