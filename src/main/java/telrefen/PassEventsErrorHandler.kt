package telrefen

import g0.w0_2
import kotlinx.coroutines.flow.FlowCollector
import yp.ErrorReporter

/**
 * Always rethrows, so a caught upstream error is mapped before propagating.
 */
class PassEventsErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable): Unit {
        // ErrorReporter.mapError converts the throwable before it is wrapped and thrown.
        throw w0_2.c(ErrorReporter.mapError(throwable))
    }
}
