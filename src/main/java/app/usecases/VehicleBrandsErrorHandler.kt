/*
 * Public handler that rethrows a flow failure after mapping it with mapThrowable.
 */
package app.usecases

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.VehicleBrandsErrorHandler(cause: Throwable): Nothing {
    throw mapThrowable(cause)
}
