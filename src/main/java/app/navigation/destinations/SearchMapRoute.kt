package app.navigation.destinations

import app.navigation.NavRoute

class SearchMapRoute(
    path: String
) : NavRoute(path) {
    companion object {
        /**
         * Shared instance for the search map screen; the path identifies it.
         */
        @JvmStatic
        val route = SearchMapRoute("/fragment/SearchMap")
    }
}
