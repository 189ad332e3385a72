package route

import checkin.CheckinReferrer
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** Entry of the pool selector: asks for sign-in first, then opens [PoolSelectorRoute]. */
object PoolSelectorStarterRoute : ArgsRoute<PoolSelectorStarterRoute.Args>("/poolSelectorStarter", null, null, null, 0) {

    @Parcelize
    class Args(val contributeAction: ContributeAction, val targetPoolId: CheckinReferrer) : RouteArgs
}
