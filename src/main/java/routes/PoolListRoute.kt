package routes

import app.model.LocationModel
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The station page: the pools around a position (null follows the home map), the pinned stations, or the saved contributions. */
object PoolListRoute : ArgsRoute<PoolListRoute.Args>("/pool/list", null, null, null, 0) {

    sealed class Args : RouteArgs {
        @Parcelize
        class Content(val poolId: LocationModel?) : Args()

        @Parcelize
        object Empty : Args()

        /** The contributions the user saved and has not sent yet. */
        @Parcelize
        object Contributions : Args()
    }
}
