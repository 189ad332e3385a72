/*
 * Supplies a handler shaped like a flow catch block for the default payment mean stream; it never
 * emits anything.
 */
package app.usecases

import app.errors.wrapUseCaseError
import kotlinx.coroutines.flow.FlowCollector

// Rethrows upstream failures as use-case errors
class DefaultPaymentMeanErrorHandler : suspend (FlowCollector<Result<GetDefaultPaymentMeanUCResponse>>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Result<GetDefaultPaymentMeanUCResponse>>, cause: Throwable) {
        throw wrapUseCaseError(cause)
    }
}
