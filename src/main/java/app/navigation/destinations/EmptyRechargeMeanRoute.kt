/*
 * Pairs a shared EmptyRechargeMeanRoute, Java-static and built with a null name, with a parcelable
 * argument class that carries a RechargeState to the destination.
 */
package app.navigation.destinations

import app.model.RechargeState
import navigation.args.RouteArgs
import navigation.Route
import kotlinx.parcelize.Parcelize

class EmptyRechargeMeanRoute(
    path: String,
    name: Int?,
) : Route(path, name) {
    companion object {
        @JvmStatic
        val route = EmptyRechargeMeanRoute(
            path = "/fragment/emptyRechargeMean",
            name = null
        )
    }

    @Parcelize
    data class EmptyRechargeMeanArgs(val state: RechargeState) : RouteArgs
}
