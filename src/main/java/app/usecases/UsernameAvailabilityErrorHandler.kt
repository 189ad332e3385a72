/*
 * Keeps the throwable, then throws mapError's result, so collectors see the mapped error.
 */
package app.usecases

import errors.mapError
import kotlinx.coroutines.flow.FlowCollector

class UsernameAvailabilityErrorHandler {
    private lateinit var exception: Throwable

    suspend operator fun invoke(emit: FlowCollector<*>, t: Throwable) {
        exception = t
        throw mapError(exception)
    }
}
