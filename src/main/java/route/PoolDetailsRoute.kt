package route

import app.model.PoolDetailsModel
import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs

/** The arguments of the screens opened on a pool's details, such as its actions sheet: the pool. */
object PoolDetailsRoute {
    @Parcelize
    class Args(val pool: PoolDetailsModel) : RouteArgs
}
