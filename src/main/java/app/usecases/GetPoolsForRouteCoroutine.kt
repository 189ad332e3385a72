/*
 * Streams the pools found along a route into a flow collector. It runs poolsForRouteInvoke inside
 * a cold inner flow and forwards everything that flow emits.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.FiltersState
import app.model.RouteModel
import app.model.SearchQuery
import app.model.PlannerFiltersModel
import app.result.ImageFormat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class GetPoolsForRouteCoroutine(
	private val repository: StationApiHolder,
) {
	/**
	 * This is a member extension, so a caller needs this instance in scope to call it on a
	 * FlowCollector.
	 */
	suspend fun FlowCollector<Any?>.collectPools(
		it: AuthenticatedTokenModel,
		routeId: RouteModel,
		type: SearchQuery,
		filterOrderList: PlannerFiltersModel,
		pageParams: FiltersState,
	) {
		val routeModel = flow {
			// The pools along the route's polyline, with SVG icons.
			poolsForRouteInvoke(repository, it, filterOrderList, routeId, type, ImageFormat.SVG)
		}
		// emitAll collects the inner flow in the caller's coroutine, so each call to collectPools
		// runs the request again.
		emitAll(
			routeModel,
		)
	}
}
