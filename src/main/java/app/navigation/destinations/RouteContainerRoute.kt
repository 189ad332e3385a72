/*
 * Holds one shared RouteContainerRoute, Java-static, built from its fragment path alone.
 */
package app.navigation.destinations

import navigation.Route

class RouteContainerRoute(
    path: String
) : Route(path) {
    companion object {
        @JvmStatic
        val route = RouteContainerRoute("/fragment/RouteContainer")
    }
}
