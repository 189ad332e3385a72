package routes

import kotlinx.parcelize.Parcelize
import navigation.Route
import navigation.args.RouteArgs

object UserReportRoute : Route("/user/report") {

    /** The id of the user whose public profile the screen shows. */
    @Parcelize
    class Args(val userId: Long) : RouteArgs
}
