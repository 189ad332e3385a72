/*
 * A flow catch action that never emits and always rethrows the caught error as converted by
 * mapThrowable.
 */
package app.usecases

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

class PoolsForRouteErrorHandler<T> : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<T>, cause: Throwable) {
        throw mapThrowable(cause)
    }
}
