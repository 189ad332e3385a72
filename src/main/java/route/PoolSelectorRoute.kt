package route

import app.model.AuthenticatedUserModel
import checkin.CheckinReferrer
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The pool selector: the nearest pools, to check in at or report. */
object PoolSelectorRoute : ArgsRoute<PoolSelectorRoute.Args>("/poolSelector", 162, null, null, 0) {

    @Parcelize
    class Args(
        val user: AuthenticatedUserModel,
        val source: ContributeAction,
        val targetPoolId: CheckinReferrer,
    ) : RouteArgs
}
