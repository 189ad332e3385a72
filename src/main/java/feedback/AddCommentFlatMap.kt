/*
 * Binds a use case and a comment request; each collect call builds a cold flow that runs
 * AddCommentFetch with the given token.
 */
package feedback

import app.community.CommentRequest
import app.community.CommunityModel
import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class AddCommentFlatMap(
    private val useCase: AddCommentUC,
    private val comment: CommentRequest,
) {
    suspend fun collect(collector: FlowCollector<CommunityModel>, token: AuthenticatedTokenModel) {
        val flow = flow {
            AddCommentFetch(this, useCase, comment, token)
        }
        // Forwards every value the fetch emits to the caller's collector.
        collector.emitAll(flow)
    }
}
