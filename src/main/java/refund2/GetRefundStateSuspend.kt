/*
 * Fetches the refund state for the token's user from the review service with getReviews. It wraps
 * the result as a GetRefundStateUCResponse and emits it to the collector.
 */
package refund2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import app.result.map
import kotlinx.coroutines.flow.FlowCollector

class GetRefundStateSuspend(private val deps: GetRefundStateUC, private val request: AuthenticatedTokenModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, GetRefundStateUCResponse>>) {
        val result = deps.repository.getReviews(request.userId, request.token.value)
        result.map { GetRefundStateUCResponse(it) }.emitToFlow(flowCollector)
    }
}
