/*
 * Rethrows whatever mapThrowable makes of the throwable and ignores the collector.
 */
package app.usecases

import errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyCartErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable): Nothing {
        throw mapThrowable(throwable)
    }
}
