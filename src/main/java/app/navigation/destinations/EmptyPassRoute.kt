/*
 * Holds one shared EmptyPassRoute, Java-static, built from its fragment path alone.
 */
package app.navigation.destinations

import navigation.Route

class EmptyPassRoute(
    path: String
) : Route(path) {
    companion object {
        @JvmStatic
        val route = EmptyPassRoute("/fragment/EmptyPass")
    }
}
