package routes

import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The fragment listing the pools of the pool [Args.poolId]. */
object PoolListFragmentRoute : ArgsRoute<PoolListFragmentRoute.Args>("/pool/list/content", null, null, null, 0) {

    @Parcelize
    class Args(val poolId: Long) : RouteArgs
}
