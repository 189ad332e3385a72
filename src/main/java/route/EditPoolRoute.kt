package route

import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs

/** The arguments of the station editor opened on a pool: the pool, the contribution if any, the step and the page. */
object EditPoolRoute {
    @Parcelize
    class EvreRoArgs(val poolId: Long, val contributionId: Long?, val step: Int, val page: Int) : RouteArgs
}
