/*
 * Rethrows the failure after passing it through mapThrowable, so nothing is emitted and downstream
 * sees the mapped error.
 */
package app.usecases

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

internal class GetCountryCatchLambda : suspend (FlowCollector<Any>, Throwable) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<Any>,
        error: Throwable,
    ) {
        throw mapThrowable(error)
    }
}
