/*
 * Runs the favorite deletion inside an inner flow and forwards everything that flow emits to the
 * calling collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Any?>.deleteFavoriteFlatMap(
    useCase: ApiClientHolder,
    request: AuthenticatedTokenModel,
    favoriteId: Long,
) {
    // emitAll collects the inner flow in this collector's coroutine, so deleteFavoriteInvoke's
    // emissions and exceptions reach the caller directly.
    emitAll(
        flow {
            deleteFavoriteInvoke(
                useCase = useCase,
                favoriteId = favoriteId,
                request = request,
            )
        }
    )
}
