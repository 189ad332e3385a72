package connectors

import app.core2.TransitionAnim
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel
import kotlinx.parcelize.Parcelize
import navigation.Route
import navigation.args.RouteArgs

object ConnectorListRoute : Route("/connectors") {

    /** The pool whose connectors are listed, its live connector when known, and the opening animation. */
    @Parcelize
    class Args(val pointId: PoolDetailsModel, val station: LiveConnectorModel?, val transitionAnim: TransitionAnim? = null) : RouteArgs
}
