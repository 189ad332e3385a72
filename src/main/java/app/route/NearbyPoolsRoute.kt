package app.route

import app.model.LocationModel
import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs

/** The nearby pools list ("/station"): the position to search around, or null to follow the home map. */
object NearbyPoolsRoute {
    val ROUTE = routes.StationRoute

    @Parcelize
    class Args(val searchParams: LocationModel?) : RouteArgs
}
