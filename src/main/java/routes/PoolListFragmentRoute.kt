package routes

import app.model.LocationModel
import app.route.NearbyPoolsRoute
import navigation.ArgsRoute

/** The fragment listing the pools around a position: the nearby pools list, given the position to search around. */
object PoolListFragmentRoute : ArgsRoute<NearbyPoolsRoute.Args>("/pool/list/content", null, null, null, 0) {

    fun Args(searchParams: LocationModel?) = NearbyPoolsRoute.Args(searchParams)
}
