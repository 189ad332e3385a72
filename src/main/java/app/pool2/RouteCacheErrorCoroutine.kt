/*
 * Reports a flow error, then throws it mapped by ThrowableMapper, so the catch step always ends
 * with an exception.
 */
package app.pool2

import app.error.ThrowableMapper
import app.errors.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector

/** Catch step of GetPoolsForRouteAndCacheIconsUC.invoke */
internal class RouteCacheErrorCoroutine() {
    suspend fun FlowCollector<*>.invoke(error: Throwable): Nothing {
        throw ThrowableMapper.map(ErrorReporter.report(error))
    }
}
