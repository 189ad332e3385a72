package app.usecases

import app.model.Archive
import kotlinx.coroutines.flow.FlowCollector

// Forwards each received list to the downstream collector as a GetSupportArticlesUCResponse.
class SupportArticlesCollector(private val collector: FlowCollector<GetSupportArticlesUCResponse>) :
    FlowCollector<List<Archive>> {
    /**
     * The list is passed through unchanged; elements are not type-checked.
     */
    override suspend fun emit(value: List<Archive>) =
        collector.emit(GetSupportArticlesUCResponse(value))
}
