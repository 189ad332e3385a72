/*
 * Holds one shared SearchMapRoute, Java-static, built from its fragment path alone.
 */
package app.navigation.destinations

import navigation.Route

class SearchMapRoute(
    path: String
) : Route(path) {
    companion object {
        @JvmStatic
        val route = SearchMapRoute("/fragment/SearchMap")
    }
}
