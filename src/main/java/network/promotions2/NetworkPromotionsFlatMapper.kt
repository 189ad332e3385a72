/*
 * Builds a new NetworkPromotionsFetcher for each token it receives and runs it inside a flow
 * builder. The profile request for that token starts only when emitAll collects this flow.
 */
package network.promotions2

import app.model.TokenModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class NetworkPromotionsFlatMapper(
    private val dependencies: PromotionsDependencies,
) : suspend (FlowCollector<Any?>, TokenModel) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: TokenModel) {
        // Forwards everything the fetching flow emits to the collector
        collector.emitAll(flow { NetworkPromotionsFetcher(dependencies, value)(this) })
    }
}
