/*
 * Declares the pool access picker dialog route and the listener callback that receives the chosen
 * AccessLevel.
 */
package app.dialogs2

import navigation.Route
import app.model.AccessLevel
import app.routing.RouteListener

class PoolAccessPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        /**
         * A shared instance with no request code.
         */
        val route = PoolAccessPickerRoute("/dialog/PoolAccessPicker", null)
    }

    interface PoolAccessPickerListener : RouteListener {
        fun onPoolAccessSelected(accessLevel: AccessLevel)
    }
}
