package app.navigation.destinations

import app.navigation.NavRoute

class EmptyPassRoute(
    path: String
) : NavRoute(path) {
    companion object {
        /**
         * Shared instance for the empty pass screen; the path identifies it.
         */
        @JvmStatic
        val route = EmptyPassRoute("/fragment/EmptyPass")
    }
}
