/*
 * Pairs a shared LanriLiaRoute, Java-static and built with a null name, with a parcelable argument
 * class that carries a LanriLiaModel to its destination.
 */
package app.navigation.destinations

import app.model.LanriLiaModel
import navigation.args.RouteArgs
import navigation.Route
import kotlinx.parcelize.Parcelize

class LanriLiaRoute(
    path: String,
    name: Int?
) : Route(path, name) {
    companion object {
        @JvmStatic
        val route = LanriLiaRoute(
            path = "/fragment/LanriLia",
            name = null
        )
    }

    @Parcelize
    data class LanriLiaArgs(val lanriliaModel: LanriLiaModel) : RouteArgs
}
