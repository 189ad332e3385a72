/*
 * Declares the location type picker route as one shared instance at a fixed path with no id, and a
 * listener that gets the chosen AccessType as receiver.
 */
package app.dialogs2

import app.model.AccessType
import navigation.Route
import app.routing.RouteListener

internal class LocationTypePickerRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = LocationTypePickerRoute("/dialog/LocationTypePicker", null)
    }

    interface LocationTypePickerListener: RouteListener {
        fun AccessType.onSelect()
    }
}
