/*
 * Calls the station API's getAllTracks with the route's polyline, the search query, the planner
 * filters, the image format and the token's raw value, then emits the outcome to the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.PlannerFiltersModel
import app.model.RouteModel
import app.model.SearchQuery
import app.result.ImageFormat
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.poolsForRouteInvoke(
    repository: StationApiHolder,
    token: AuthenticatedTokenModel,
    query: PlannerFiltersModel,
    route: RouteModel,
    searchQuery: SearchQuery,
    imageFormat: ImageFormat,
) {
    // Only the token's value string is sent, not its userId, and emitToFlow writes the result into
    // this collector.
    emitToFlow(
        repository.api.getAllTracks(
            route.polyline,
            searchQuery,
            query,
            imageFormat,
            token.token.value,
        ),
        flowCollector = this
    )
}
