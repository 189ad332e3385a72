/*
 * Builds a flow that emits nothing and, once collected, fails with the error mapped through
 * toUserError.
 */
package app.usecases

import app.error.toUserError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class AddFavoriteErrorCoroutine(private val error: Throwable) {
    fun invoke(): Flow<Result<Any?>> = flow {
        throw error.toUserError()
    }
}
