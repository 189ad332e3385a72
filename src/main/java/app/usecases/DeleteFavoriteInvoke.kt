package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The favorite id, token string and the model's userId go to pullChanges together.
 */
internal suspend fun FlowCollector<Any?>.deleteFavoriteInvoke(
    useCase: ApiClientHolder,
    favoriteId: Long,
    request: AuthenticatedTokenModel,
) {
    emitToFlow(
        result = useCase.api.pullChanges(
            favoriteId,
            request.userId,
            request.token.value
        ),
        flowCollector = this,
    )
}
