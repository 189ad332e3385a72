package app.route

import app.core2.TransitionAnim
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** A network offer, named by its code; the offer itself waits in the offer cache. */
object OfferRoute : ArgsRoute<OfferRoute.Args>("/offer", 154, null, null, 0) {

    @Parcelize
    class Args(val offerCode: String?, val anim: TransitionAnim) : RouteArgs
}
