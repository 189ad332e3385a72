/*
 * Pairs the main route with its alternatives in a single RoutesModel.
 */
package app.repository

import app.model.RouteModel
import app.model.RoutesModel

private val routeCombine: suspend (RouteModel, List<RouteModel>) -> RoutesModel = { routeResult, alternatives ->
    RoutesModel(main = routeResult, alternatives = alternatives)
}
