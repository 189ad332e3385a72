/*
 * Holds one shared UserMenuRoute, Java-static, built from its fragment path alone.
 */
package app.navigation.destinations

import navigation.Route

class UserMenuRoute(
    path: String
) : Route(path) {
    companion object {
        @JvmStatic
        val route = UserMenuRoute("/fragment/UserMenu")
    }
}
