/*
 * Builds a cold flow that, on each collection, sends the cart and only the request's raw token
 * value to useCase.remote.saveEpisodeState, then hands the outcome to emitResultToFlow.
 */
package app.usecases

import app.model.AbandonedCartOrderModel
import app.model.AuthenticatedTokenModel
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class EmptyCartCoroutine(
    private val useCase: RemoteConverterPair,
    private val cart: AbandonedCartOrderModel,
    private val request: AuthenticatedTokenModel
) {
    fun invoke(): Flow<Result<Any?>> = flow {
        useCase.remote.saveEpisodeState(cart, request.token.value).emitResultToFlow(this)
    }
}
