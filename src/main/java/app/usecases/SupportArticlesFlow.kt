package app.usecases

import app.model.Archive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps each list emitted by the source flow into a GetSupportArticlesUCResponse.
class SupportArticlesFlow(private val flow: Flow<List<Archive>>) :
    Flow<GetSupportArticlesUCResponse> {
    /**
     * Each collection of this flow collects the source anew, adapting its emissions.
     */
    override suspend fun collect(collector: FlowCollector<GetSupportArticlesUCResponse>) =
        flow.collect(SupportArticlesCollector(collector))
}
