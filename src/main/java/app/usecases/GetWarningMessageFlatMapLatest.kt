/*
 * For each token, builds a WarningMessageContinuation that carries the fixed timeout, runs it as
 * the body of a new flow, and forwards every value it emits to the collector.
 */
package app.usecases

import app.model.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetWarningMessageFlatMapLatest(
    private val useCase: RouteRatingApiSettings,
    private val timeout: Long,
) : suspend (FlowCollector<Any?>, TokenModel) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        token: TokenModel,
    ) {
        val lambda = WarningMessageContinuation(useCase, timeout, token)
        return collector.emitAll(flow(lambda))
    }
}
