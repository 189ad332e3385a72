/*
 * Holds the query parameters for a feedback search; each collect call runs CommunityFeedbacksFetch
 * in a new cold flow with the given token and forwards all its emissions to the collector.
 */
package feedback

import app.model.AuthenticatedTokenModel
import app.model.SortOrder
import app.search.SearchOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CommunityFeedbacksFlatMap(
    private val repository: GetCommunityFeedbacksUC,
    private val radius: Long,
    private val filter: SortOrder?,
    private val sort: SearchOptions,
) {
    suspend fun collect(collector: FlowCollector<GetCommunityFeedbacksUCResponse>, token: AuthenticatedTokenModel) {
        val flow = flow {
            CommunityFeedbacksFetch(this, repository, token, radius, filter, sort)
        }
        collector.emitAll(flow)
    }
}
