/*
 * Fetches pools for a map view through the repository's listDownloads call and passes the result,
 * with the collector, to emitToFlow.
 */
package app.usecases

import app.model.RouteLocation
import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.model.TokenModel
import app.result.ImageFormat
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class PoolsForMapFetchContinuation(
    private val dependencies: SecondaryRepositoryPair,
    private val filter: SearchQuery,
    private val settings: SearchFiltersModel,
    private val mapBounds: ImageFormat,
    private val request: TokenModel
) {
    suspend operator fun invoke(collect: FlowCollector<List<RouteLocation>>) {
        // The first two arguments are always null; only filter, settings, bounds and the raw token
        // value vary per call.
        val pools = dependencies.repository.listDownloads(null, null, filter, settings, mapBounds, request.token.value)
        emitToFlow(pools, collect)
    }
}
