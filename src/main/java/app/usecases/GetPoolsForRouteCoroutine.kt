package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.FiltersState
import app.model.RouteModel
import app.model.SearchQuery
import app.model.PlannerFiltersModel
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class GetPoolsForRouteCoroutine(
	private val repository: PoolsForRouteInvoke,
) {
	suspend fun FlowCollector<Result<RoutePoolsModel>>.collectPools(
		it: AuthenticatedTokenModel,
		routeId: RouteModel,
		type: SearchQuery,
		filterOrderList: PlannerFiltersModel,
		pageParams: FiltersState,
	) {
		// Cold flow: the repository runs only once emitAll collects it, with exactly one emission.
		val routeModel = flow {
			with(
				repository,
			) {
				// Arguments go in repository order, with the token last.
				emit(
					invoke(
						routeId,
						type,
						filterOrderList,
						pageParams,
						it,
					),
				)
			}

		}
		emitAll(
			routeModel,
		)
	}
}
