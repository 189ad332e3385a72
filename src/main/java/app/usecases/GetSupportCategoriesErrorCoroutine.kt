/*
 * Builds a flow that emits nothing and, once collected, fails with the error mapped through
 * toUserError.
 */
package app.usecases

import app.error.toUserError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetSupportCategoriesErrorCoroutine(private val error: Throwable) {
    fun invoke(): Flow<GetSupportCategoriesUCResponse> = flow {
        throw error.toUserError()
    }
}
