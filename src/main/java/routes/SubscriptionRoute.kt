package routes

import app.core2.TransitionAnim
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The subscription screen of a network offer, named by the offer's code. */
object SubscriptionRoute : ArgsRoute<SubscriptionRoute.Args>("/subscription", null, null, null, 0) {

    @Parcelize
    class Args(val code: String?, val animation: TransitionAnim) : RouteArgs
}
