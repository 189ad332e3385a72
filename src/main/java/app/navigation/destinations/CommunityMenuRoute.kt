package app.navigation.destinations

import app.navigation.NavRoute

class CommunityMenuRoute(
    path: String
) : NavRoute(path) {
    companion object {
        /**
         * Shared instance for the community menu screen; the path identifies it.
         */
        @JvmStatic
        val route = CommunityMenuRoute("/fragment/CommunityMenu")
    }
}
