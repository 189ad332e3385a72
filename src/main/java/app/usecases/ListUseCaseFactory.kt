package app.usecases

import kotlinx.coroutines.flow.Flow

fun interface ListUseCaseFactory {
    /**
     * Builds a flow from a list of ids; the result type is unchecked.
     */
    fun create(request: List<Long>): Flow<*>
}
