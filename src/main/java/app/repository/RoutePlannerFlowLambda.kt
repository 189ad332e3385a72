/*
 * Fetches a route for the given options, waypoints and profile and hands the result to a flow
 * collector.
 */
package app.repository

import app.model.ArchiveOptions
import app.model.RouteModel
import app.charge.UserDefinedRouteChargeModel
import app.result.ApiResult
import app.result.emitToFlow
import repository.APIRoutePlannerRepository
import kotlinx.coroutines.flow.FlowCollector

private suspend fun APIRoutePlannerRepository.routePlannerFlow(
    collector: FlowCollector<ApiResult<Throwable, RouteModel>>,
    request: ArchiveOptions,
    waypoints: List<UserDefinedRouteChargeModel>,
    profileId: String,
) {
    // The route call finishes before anything reaches the collector.
    val result = getRoute(request, waypoints, profileId)
    result.emitToFlow(collector)
}
