package app.usecases

import kotlinx.coroutines.flow.FlowCollector
import reporting.reporterError

// Rethrows any upstream failure as the error produced by reporterError.
class ContactSupportErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The collector is never used; every failure is rethrown, mapped through reporterError.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        it: Throwable
    ) {
        throw reporterError(it)
    }
}
