package app.usecases

import kotlinx.coroutines.flow.FlowCollector
import reporting.reporterError

// Rethrows any upstream failure as the error produced by reporterError.
class StationManufacturersErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Every failure is rethrown through reporterError; the collector is never used.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        it: Throwable
    ) {
        throw reporterError(it)
    }
}
