/*
 * Declares the current type picker route as one shared instance at a fixed path with no id, and a
 * listener that gets the chosen CurrentType as receiver.
 */
package app.dialogs2

import app.model.CurrentType
import navigation.Route
import app.routing.RouteListener

internal class CurrentTypePickerRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = CurrentTypePickerRoute("/dialog/CurrentTypePicker", null)
    }

    interface CurrentTypePickerListener: RouteListener {
        fun CurrentType.onSelect()
    }
}
