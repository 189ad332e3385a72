/*
 * Holds one shared RechargesRoute, Java-static, built from its fragment path alone.
 */
package app.navigation.destinations

import navigation.Route

class RechargesRoute(
    path: String
) : Route(path) {
    companion object {
        @JvmStatic
        val route = RechargesRoute("/fragment/Recharges")
    }
}
