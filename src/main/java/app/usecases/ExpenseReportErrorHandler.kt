package app.usecases

import kotlinx.coroutines.flow.FlowCollector
import reporting.reporterError

// Rethrows any upstream failure as the error produced by reporterError.
class ExpenseReportErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The collector is never used, so nothing is emitted after a failure; the flow always ends
     * with the thrown error.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        it: Throwable
    ) {
        throw reporterError(it)
    }
}
