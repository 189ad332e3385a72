/*
 * Wraps one refund-state lookup for a given token in a new flow and forwards everything that flow
 * emits to the caller's collector.
 */
package refund2

import app.model.AuthenticatedTokenModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetRefundStateFlow(private val deps: GetRefundStateUC) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, GetRefundStateUCResponse>>, item: AuthenticatedTokenModel) {
        flowCollector.emitAll(flow {
            GetRefundStateSuspend(deps, item)(this)
        })
    }
}
