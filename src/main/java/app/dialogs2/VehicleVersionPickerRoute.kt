package app.dialogs2

import navigation.Route
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import kotlinx.parcelize.Parcelize
import contracts.Args
import contracts.Listener

class VehicleVersionPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = VehicleVersionPickerRoute("/dialog/VehicleVersionPicker", null)
    }

    /**
     * The version picker needs both the brand and the model, and neither may be null.
     */
    @Parcelize
    data class Bundle(
        val brand: VehicleBrandModel,
        val model: VehicleModelModel
    ) : Args

    interface VehicleVersionPickerListener : Listener {
        /**
         * Only a clear event is declared; it carries no selected version.
         */
        fun onVersionCleared()
    }
}
