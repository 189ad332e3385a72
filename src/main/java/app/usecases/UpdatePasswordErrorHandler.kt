/*
 * Rethrows a failure from a flow as mapThrowable maps it; never returns normally.
 */
package app.usecases

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.UpdatePasswordErrorHandler(cause: Throwable): Nothing {
    throw mapThrowable(cause)
}
