/*
 * Rethrows any flow failure as mapped by mapThrowable; never returns.
 */
package app.usecases

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.RouteRatingErrorHandler(
    cause: Throwable
): Nothing {
    throw mapThrowable(cause)
}
