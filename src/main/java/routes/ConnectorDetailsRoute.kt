package routes

import app.model.PoolDetailsModel
import kotlinx.parcelize.Parcelize
import navigation.Route
import navigation.args.RouteArgs

object ConnectorDetailsRoute : Route("/bottomSheet/ConnectorDetails") {

    /** The pool and the id of the connector whose details the sheet shows. */
    @Parcelize
    class Args(val pool: PoolDetailsModel, val connectorId: Long) : RouteArgs
}
