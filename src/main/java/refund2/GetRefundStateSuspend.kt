package refund2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the refund state for the authenticated user and emits it wrapped as a use-case response.
 */
class GetRefundStateSuspend(private val deps: GetRefundStateUC, private val request: AuthenticatedTokenModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<GetRefundStateUCResponse>>) {
        val result = deps.repository.getReviews(token = request.token.value, username = request.userId)
        // Only a successful value is wrapped; a failed result keeps its error.
        emitToFlow(result.map { GetRefundStateUCResponse(it) }, flowCollector)
    }
}
