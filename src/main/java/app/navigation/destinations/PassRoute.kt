/*
 * Pairs a shared PassRoute, Java-static and built with a null name, with parcelable arguments
 * holding only a canGoBack flag.
 */
package app.navigation.destinations

import navigation.args.RouteArgs
import navigation.Route
import kotlinx.parcelize.Parcelize

class PassRoute(
    path: String,
    name: Int?
) : Route(path, name) {
    companion object {
        @JvmStatic
        val route = PassRoute(
            path = "/fragment/Pass",
            name = null
        )
    }

    @Parcelize
    data class PassArgs(val canGoBack: Boolean) : RouteArgs
}
