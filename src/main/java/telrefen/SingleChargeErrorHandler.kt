/*
 * Catch handler that rethrows each upstream error after mapping it with mapThrowable.
 */
package telrefen

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

class SingleChargeErrorHandler {
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        throwable: Throwable
    ): Unit {
        throw mapThrowable(throwable)
    }
}
