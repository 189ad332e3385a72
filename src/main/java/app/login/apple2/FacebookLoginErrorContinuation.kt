/*
 * Rethrows a login failure after converting it first with mapError and then with
 * asUseCaseException.
 */
package app.login.apple2

import app.errors.asUseCaseException
import app.errors.mapError
import kotlinx.coroutines.flow.FlowCollector

internal class FacebookLoginErrorContinuation {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        throw asUseCaseException(mapError(error))
    }
}
