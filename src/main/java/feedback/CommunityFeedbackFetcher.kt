/*
 * Flow body that calls the repository's unsubscribe with the feedback id and the token's value. It
 * then passes the result and the collector to emitToFlow, which does the emitting.
 */
package feedback

import app.model.AuthenticatedTokenModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class CommunityFeedbackFetcher(
    private val useCase: GetCommunityFeedbackUC,
    private val input: AuthenticatedTokenModel,
    private val feedbackId: Long
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = useCase.repository.unsubscribe(feedbackId, input.token.value)
        emitToFlow(result, collector)
    }
}
