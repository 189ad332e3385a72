/*
 * Converts any failure into an app error and rethrows it, applying mapError and then toAppError.
 * The collector is ignored.
 */
package app.login.apple2

import errors.mapError as mapKtorError
import app.util.compose.toAppError
import kotlinx.coroutines.flow.FlowCollector

class LoginWithAppleErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable): Nothing {
        throw cause.mapKtorError().toAppError()
    }
}
