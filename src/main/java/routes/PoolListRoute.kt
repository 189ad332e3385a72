package routes

import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The pool list of a station: its pools, or the empty state when there is none. */
object PoolListRoute : ArgsRoute<PoolListRoute.Args>("/pool/list", null, null, null, 0) {

    sealed class Args : RouteArgs {
        @Parcelize
        class Content(val poolId: Long) : Args()

        @Parcelize
        object Empty : Args()
    }
}
