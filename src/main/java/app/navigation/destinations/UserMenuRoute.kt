package app.navigation.destinations

import app.navigation.NavRoute

class UserMenuRoute(
    path: String
) : NavRoute(path) {
    companion object {
        /**
         * Shared instance for the user menu screen; the path identifies it.
         */
        @JvmStatic
        val route = UserMenuRoute("/fragment/UserMenu")
    }
}
