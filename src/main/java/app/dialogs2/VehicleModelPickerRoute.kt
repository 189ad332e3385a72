/*
 * Declares the vehicle model picker route, its parcelable brand arguments, and a listener whose
 * only callback reports that the model was cleared.
 */
package app.dialogs2

import navigation.Route
import app.model.VehicleBrandModel
import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs
import app.routing.RouteListener

class VehicleModelPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = VehicleModelPickerRoute("/dialog/VehicleModelPicker", null)
    }

    /**
     * Parcelable, so the VehicleBrandModel can travel with the route.
     */
    @Parcelize
    data class Bundle(
        val brand: VehicleBrandModel
    ) : RouteArgs

    interface VehicleModelPickerListener : RouteListener {
        fun onModelCleared()
    }
}
