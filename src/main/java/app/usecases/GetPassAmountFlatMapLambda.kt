/*
 * Relays into the collector the pass-amount flow that the profile use case builds for one
 * anonymous token.
 */
package app.usecases

import app.model.AnonymousTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the flow built for the latest token.
internal class GetPassAmountFlatMapLambda(
    private val useCase: ProfileUseCase,
) : suspend (FlowCollector<Any?>, AnonymousTokenModel) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<Any?>,
        item: AnonymousTokenModel,
    ) {
        // Returns only after the inner flow completes; values pass through in order.
        flow.emitAll(
            with(useCase) {
                ChargemapPassAmountCoroutine(
                    item,
                )
            },
        )
    }
}
