package routes

import app.model.LocationModel
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The station page: the pools around a position (null follows the home map), or the pinned stations. */
object PoolListRoute : ArgsRoute<PoolListRoute.Args>("/pool/list", null, null, null, 0) {

    sealed class Args : RouteArgs {
        @Parcelize
        class Content(val poolId: LocationModel?) : Args()

        @Parcelize
        object Empty : Args()
    }
}
