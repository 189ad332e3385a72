package app.route

import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs

/** A pool's details screen ("/pool/details"): the pool, the list it was opened from and its position there. */
object PoolDetailsRoute {
    val ROUTE = routes.CheckinDetailsRoute

    @Parcelize
    class Args(val poolId: Long, val poolListingType: ListingType, val searchResultPosition: Int) : RouteArgs

    enum class ListingType { List, Favorites }
}
