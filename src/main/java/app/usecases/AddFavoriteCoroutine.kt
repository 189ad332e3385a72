/*
 * Builds a cold flow that, on each collection, calls useCase.remote.pushChanges with the place id
 * and the request's user id and raw token value.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AddFavoriteCoroutine(
    private val useCase: RemoteConverterHolder,
    private val request: AuthenticatedTokenModel,
    private val placeId: Long
) {
    fun invoke(): Flow<Result<Any?>> = flow {
        // Every new collection repeats this remote call.
        useCase.remote.pushChanges(placeId, request.userId, request.token.value).emitResultToFlow(this)
    }
}
