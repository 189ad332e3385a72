/*
 * Passes an error caught in the refund-state flow through mapError and throws the result, so
 * nothing is emitted to the collector.
 */
package refund2

import app.result.ApiResult
import common.mapError
import kotlinx.coroutines.flow.FlowCollector

class GetRefundStateErrorHandler {
    // Always rethrows the mapped error
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, GetRefundStateUCResponse>>, error: Throwable): Nothing {
        throw error.mapError()
    }
}
