package app.usecases

import kotlinx.coroutines.flow.FlowCollector

// Forwards each received list to the downstream collector as a GetSupportArticlesUCResponse.
class SupportArticlesCollector(private val collector: FlowCollector<GetSupportArticlesUCResponse>) :
    FlowCollector<List<*>> {
    /**
     * The list is passed through unchanged; elements are not type-checked.
     */
    override suspend fun emit(value: List<*>) =
        collector.emit(GetSupportArticlesUCResponse(value))
}
