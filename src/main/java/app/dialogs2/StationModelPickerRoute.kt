package app.dialogs2

import navigation.Route
import app.model.StationModel2
import kotlinx.parcelize.Parcelize
import contracts.Args
import contracts.Listener

class StationModelPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = StationModelPickerRoute("/dialog/StationModelPicker", null)
    }

    /**
     * Manufacturer ID the model picker is opened for; it must be passed on every launch.
     */
    @Parcelize
    data class Bundle(
        val manufacturerID: Long
    ) : Args

    interface StationModelPickerListener : Listener {
        /**
         * Receives the station model chosen for that manufacturer.
         */
        fun onModelSelected(model: StationModel2)
    }
}
