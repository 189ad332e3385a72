/*
 * Relays into the collector the flow that sends one rating for one route, built from the use case
 * for each authenticated token passed in.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.model.RouteRatingModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the flow built for the latest token.
internal class SendRouteRatingFlatMapLambda(
    private val useCase: SetDistanceUnitUseCase,
    private val routeId: String,
    private val ratingRequest: RouteRatingModel,
) : suspend (FlowCollector<Any?>, AuthenticatedTokenModel) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<Any?>,
        item: AuthenticatedTokenModel,
    ) {
        // Returns only after the inner flow completes, and forwards every value it emits in order.
        flow.emitAll(
            with(useCase) {
                RouteRatingSendCoroutine(
                    routeId,
                    ratingRequest,
                    item,
                )
            },
        )
    }
}
