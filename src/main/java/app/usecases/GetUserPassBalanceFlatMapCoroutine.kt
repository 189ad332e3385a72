/*
 * Implements a suspend function type, so it can be passed wherever a (collector, request) suspend
 * lambda is expected. Each call creates a UserPassBalanceLambda for that request and runs it
 * inside a cold flow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetUserPassBalanceFlatMapCoroutine(
    private val useCase: ServiceAndMapper
) : suspend (FlowCollector<Any?>, AuthenticatedTokenModel) -> Unit {
    // Forwards everything the per-request flow emits to the downstream collector.
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        request: AuthenticatedTokenModel
    ) {
        collector.emitAll(flow<Any?> {
            UserPassBalanceLambda(
                useCase,
                request
            ).invoke(this)
        })
    }
}
