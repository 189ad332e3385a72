/*
 * Saves the incoming throwable, then throws whatever mapError returns for it; the collector
 * receives no emission.
 */
package app.usecases

import errors.mapError
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordErrorHandler(private var error: Throwable? = null) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collect: FlowCollector<*>, it: Throwable) {
        error = it
        throw mapError(it)
    }
}
