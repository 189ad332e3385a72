package app.usecases

import kotlinx.coroutines.flow.Flow

fun interface ListUseCaseFactory {
    /**
     * Builds a flow from a list request; the element and result types are unchecked.
     */
    fun create(request: List<*>): Flow<*>
}
