/*
 * Declares the connector type picker route as one shared instance at a fixed path with no id, and
 * a listener that gets the chosen ConnectorType as the receiver of onSelect.
 */
package app.dialogs2

import app.model.ConnectorType
import navigation.Route
import app.routing.RouteListener

internal class ConnectorTypePickerRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = ConnectorTypePickerRoute("/dialog/ConnectorTypePicker", null)
    }

    interface ConnectorTypePickerListener: RouteListener {
        fun ConnectorType.onSelect()
    }
}
