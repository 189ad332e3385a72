/*
 * Catch handler that rethrows every upstream error after passing it through mapThrowable.
 */
package telrefen

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

class LiveChargesErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable): Unit {
        throw mapThrowable(throwable)
    }
}
