/*
 * Stores the throwable, then rethrows mapError's result for it, ending the flow with that error.
 */
package app.usecases

import errors.mapError
import kotlinx.coroutines.flow.FlowCollector

class UserPassBalanceErrorHandler {
    private lateinit var exception: Throwable

    suspend operator fun invoke(emit: FlowCollector<*>, t: Throwable) {
        exception = t
        throw mapError(exception)
    }
}
