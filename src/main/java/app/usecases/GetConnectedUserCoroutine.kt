/*
 * Builds a flow that, on each collection, loads the current user for the given image format and
 * emits it once.
 */
package app.usecases

import app.result.ImageFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetConnectedUserCoroutine(private val useCase: GetConnectedUserUC, private val source: ImageFormat) {
    fun invoke(): Flow<GetConnectedUserUCResponse> = flow {
        emit(useCase.loadCurrentUser(source))
    }
}
