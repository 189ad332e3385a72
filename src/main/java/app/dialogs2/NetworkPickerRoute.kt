/*
 * Declares the network picker dialog route and the listener callback that receives the chosen
 * NetworkModel.
 */
package app.dialogs2

import navigation.Route
import app.model.NetworkModel
import app.routing.RouteListener

class NetworkPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        /**
         * A shared instance with no request code.
         */
        val route = NetworkPickerRoute("/dialog/NetworkPicker", null)
    }

    interface NetworkPickerListener : RouteListener {
        fun onNetworkSelected(network: NetworkModel)
    }
}
