/*
 * Declares the station manufacturer picker route and the listener callback that receives the
 * chosen StationManufacturerModel.
 */
package app.dialogs2

import navigation.Route
import app.model.StationManufacturerModel
import app.routing.RouteListener

class StationManufacturerPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        /**
         * A shared instance with no request code.
         */
        val route = StationManufacturerPickerRoute("/dialog/StationManufacturerPicker", null)
    }

    interface StationManufacturerPickerListener : RouteListener {
        fun onManufacturerSelected(manufacturer: StationManufacturerModel)
    }
}
