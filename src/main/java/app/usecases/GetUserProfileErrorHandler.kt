/*
 * Catch-style handler that never emits and rethrows the caught error in the form mapThrowable
 * returns.
 */
package app.usecases

import errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

class GetUserProfileErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        throwable: Throwable,
    ) {
        throw mapThrowable(throwable)
    }
}
