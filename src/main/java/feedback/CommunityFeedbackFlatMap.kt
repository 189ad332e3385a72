/*
 * Transform step that, for each token it receives, builds a new flow around
 * CommunityFeedbackFetcher and emits all of that flow's values downstream. Under transformLatest,
 * a newer token cancels a fetch that has not finished.
 */
package feedback

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CommunityFeedbackFlatMap(
    private val useCase: GetCommunityFeedbackUC,
    private val feedbackId: Long
) : suspend (FlowCollector<Any?>, @ParameterName("it") AuthenticatedTokenModel) -> Unit {
    override suspend fun invoke(
        upstream: FlowCollector<Any?>, token: AuthenticatedTokenModel
    ) {
        upstream.emitAll(flow<Any?>(CommunityFeedbackFetcher(useCase, token, feedbackId)))
    }
}
