package app.dialogs2

import app.model.Duration
import navigation.Route
import app.routing.RouteListener

internal class GenderPickerRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = GenderPickerRoute("/dialog/GenderPicker", null)
    }

    interface GenderPickerListener: RouteListener {
        /**
         * The receiver type here is Duration, so the selection arrives as a Duration value.
         */
        fun Duration.onSelect()
    }
}
