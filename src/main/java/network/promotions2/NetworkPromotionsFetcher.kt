/*
 * Requests the profile from the dependencies' repository using the token's value. It passes that
 * result through map, which wraps its content in NetworkPromotionsResponse2, then gives the result
 * and the collector to emitToFlow.
 */
package network.promotions2

import app.model.TokenModel
import app.result.emitToFlow
import app.result.map
import kotlinx.coroutines.flow.FlowCollector

class NetworkPromotionsFetcher(
    private val dependencies: PromotionsDependencies,
    private val input: TokenModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        emitToFlow(
            input
                .let { dependencies.repository.getProfile(it.token.value) }
                .map { responseModel -> NetworkPromotionsResponse2(responseModel) },
            collector,
        )
    }
}
