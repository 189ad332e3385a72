/*
 * Holds one shared CommunityMenuRoute, reachable statically from Java, for its fragment path.
 */
package app.navigation.destinations

import navigation.Route

class CommunityMenuRoute(
    path: String
) : Route(path) {
    companion object {
        @JvmStatic
        val route = CommunityMenuRoute("/fragment/CommunityMenu")
    }
}
