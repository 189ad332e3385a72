/*
 * Supplies a catch-shaped handler for the nullable routes stream; it never emits, so downstream
 * sees only the wrapped failure.
 */
package app.usecases

import app.errors.wrapUseCaseError
import kotlinx.coroutines.flow.FlowCollector

// Rethrows upstream failures as use-case errors
class RoutesErrorHandler : suspend (FlowCollector<GetRoutesUCResponse?>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<GetRoutesUCResponse?>, cause: Throwable) {
        throw wrapUseCaseError(cause)
    }
}
