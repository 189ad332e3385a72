/*
 * Declares the station model picker route, its parcelable manufacturer-ID arguments, and the
 * listener callback that receives the chosen StationModel2.
 */
package app.dialogs2

import navigation.Route
import app.model.StationModel2
import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs
import app.routing.RouteListener

class StationModelPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = StationModelPickerRoute("/dialog/StationModelPicker", null)
    }

    /**
     * Parcelable, so the manufacturerID can travel with the route to the picker.
     */
    @Parcelize
    data class Bundle(
        val manufacturerID: Long
    ) : RouteArgs

    interface StationModelPickerListener : RouteListener {
        fun onModelSelected(model: StationModel2)
    }
}
