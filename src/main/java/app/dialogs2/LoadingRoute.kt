/*
 * Provides one shared loading dialog route at a fixed path, with no id.
 */
package app.dialogs2

import navigation.Route

class LoadingRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = LoadingRoute("/dialog/Loading", null)
    }
}
