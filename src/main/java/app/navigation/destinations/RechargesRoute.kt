package app.navigation.destinations

import app.navigation.NavRoute

class RechargesRoute(
    path: String
) : NavRoute(path) {
    companion object {
        /**
         * Shared instance for the recharges screen; the path identifies it.
         */
        @JvmStatic
        val route = RechargesRoute("/fragment/Recharges")
    }
}
