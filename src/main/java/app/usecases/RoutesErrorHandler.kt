package app.usecases

import app.errors.wrapUseCaseError
import kotlinx.coroutines.flow.FlowCollector

// Rethrows upstream failures as use-case errors
class RoutesErrorHandler : suspend (FlowCollector<GetRoutesUC.State>, Throwable) -> Unit {

    /**
     * Never emits; always ends the flow by throwing the wrapped cause.
     */
    override suspend fun invoke(flowCollector: FlowCollector<GetRoutesUC.State>, cause: Throwable) {
        throw wrapUseCaseError(cause)
    }
}
