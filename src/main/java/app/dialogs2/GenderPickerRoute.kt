package app.dialogs2

import app.model.Duration
import navigation.Route
import app.routing.RouteListener

internal class GenderPickerRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = GenderPickerRoute("/dialog/GenderPicker", null)
    }

    interface Listener: RouteListener {
        /**
         * The selection arrives as a Duration value (the model's gender).
         */
        fun onGenderSelected(item: Duration)
    }
}
