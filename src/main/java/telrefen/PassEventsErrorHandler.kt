/*
 * Catch handler that runs an error through ErrorReporter.mapError, then mapThrowable, and rethrows
 * it.
 */
package telrefen

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector
import errors.ErrorReporter

class PassEventsErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable): Unit {
        throw mapThrowable(ErrorReporter.mapError(throwable))
    }
}
