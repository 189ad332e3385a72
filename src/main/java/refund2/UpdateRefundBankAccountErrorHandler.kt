/*
 * Passes an error caught in the bank-account update flow through mapError and throws the result
 * instead of emitting anything.
 */
package refund2

import app.result.ApiResult
import app.usecases.EmptyResponse
import common.mapError
import kotlinx.coroutines.flow.FlowCollector

class UpdateRefundBankAccountErrorHandler {
    // Always rethrows the mapped error
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, EmptyResponse>>, error: Throwable): Nothing {
        throw error.mapError()
    }
}
