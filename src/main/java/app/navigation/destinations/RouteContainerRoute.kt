package app.navigation.destinations

import app.navigation.NavRoute

class RouteContainerRoute(
    path: String
) : NavRoute(path) {
    companion object {
        /**
         * Shared instance for the route container screen; the path identifies it.
         */
        @JvmStatic
        val route = RouteContainerRoute("/fragment/RouteContainer")
    }
}
