/*
 * For each authenticated token received, runs DeleteRouteContinuation for the fixed route id as
 * the body of a new flow and forwards everything it emits downstream. Its signature fits the
 * transform lambda of transformLatest.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class DeleteRouteFlatMapLatest(
    private val useCase: RouteRatingApiConfig,
    private val routeId: String,
) : suspend (FlowCollector<Any?>, AuthenticatedTokenModel) -> Unit {

    override suspend fun invoke(
        downstream: FlowCollector<Any?>,
        upstreamValue: AuthenticatedTokenModel,
    ) {
        return downstream.emitAll(
            flow { DeleteRouteContinuation(useCase, routeId, upstreamValue).invoke(this) },
        )
    }
}
