package app.usecases

import kotlinx.coroutines.flow.FlowCollector

// Wraps every emitted pool list into a GetPoolsResponse.
class PoolsListMapper<T>(
    private val flow: FlowCollector<GetPoolsResponse>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a non-list value fails only later, where the list is read.
        @Suppress("UNCHECKED_CAST")
        flow.emit(GetPoolsResponse(value as List<Nothing>))
    }
}
