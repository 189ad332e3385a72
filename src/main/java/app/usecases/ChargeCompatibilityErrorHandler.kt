package app.usecases

import kotlinx.coroutines.flow.FlowCollector
import reporting.reporterError

// Rethrows any upstream failure as the error produced by reporterError.
class ChargeCompatibilityErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Nothing is emitted here, so collectors see only the mapped error.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        it: Throwable
    ) {
        throw reporterError(it)
    }
}
