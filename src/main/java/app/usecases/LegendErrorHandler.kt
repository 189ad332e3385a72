/*
 * Turns a legend loading failure into the error returned by wrapError and throws it, so the flow
 * fails instead of emitting anything.
 */
package app.usecases

import app.errors.wrapError
import kotlinx.coroutines.flow.FlowCollector

// Rethrows a legend loading failure as the mapped error.
private suspend fun FlowCollector<GetLegendUCResponse>.handleLegendError(obj: Throwable) {
    throw wrapError(obj)
}

/**
 * Its function type matches the action of Flow.catch, with the collector passed first.
 */
class LegendErrorHandler : suspend (FlowCollector<GetLegendUCResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GetLegendUCResponse>, cause: Throwable) = collector.handleLegendError(cause)
}
