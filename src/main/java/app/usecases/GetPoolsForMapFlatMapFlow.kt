package app.usecases

import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.model.TokenModel
import app.result.ImageFormat
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Wraps the pool fetch in a cold flow, so nothing is requested until invoke collects it.
 */
class GetPoolsForMapFlatMapFlow(
    private val poolsService: SecondaryRepositoryPair,
    private val filter: SearchQuery,
    private val settings: SearchFiltersModel,
    private val mapBounds: ImageFormat
) {
    suspend operator fun invoke(collect: FlowCollector<PoolsResult>, request: TokenModel) {
        val pools = flow<PoolsResult> {
            // The request token is passed in per call rather than held by the class.
            PoolsForMapFetchContinuation(poolsService, filter, settings, mapBounds, request)(this)
        }
        q30_2.q(collect)
        // Each PoolsResult reaches the caller only after PoolsListMapper has handled it.
        pools.collect(PoolsListMapper(collect))
    }
}
