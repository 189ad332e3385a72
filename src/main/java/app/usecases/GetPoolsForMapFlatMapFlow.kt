/*
 * Fetches map pools for one request. It wraps PoolsForMapFetchContinuation in a cold flow, then
 * collects that flow through PoolsListMapper so each fetched list reaches the GetPoolsResponse
 * collector.
 */
package app.usecases

import app.model.RouteLocation
import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.model.TokenModel
import app.result.ImageFormat
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GetPoolsForMapFlatMapFlow(
    private val poolsService: SecondaryRepositoryPair,
    private val filter: SearchQuery,
    private val settings: SearchFiltersModel,
    private val mapBounds: ImageFormat
) {
    suspend operator fun invoke(collect: FlowCollector<GetPoolsResponse>, request: TokenModel) {
        val pools = flow<List<RouteLocation>> {
            PoolsForMapFetchContinuation(poolsService, filter, settings, mapBounds, request)(this)
        }
        // Throws CancellationException if the caller is already cancelled, before the collection
        // below starts the cold flow's fetch.
        currentCoroutineContext().ensureActive()
        pools.collect(PoolsListMapper(collect))
    }
}
