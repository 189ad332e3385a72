/*
 * Passes any error through mapError and throws the result, so the flow fails with the mapped
 * exception.
 */
package app.usecases

import app.errors.mapError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.registerErrorHandler(error: Throwable) {
    throw mapError(error)
}
