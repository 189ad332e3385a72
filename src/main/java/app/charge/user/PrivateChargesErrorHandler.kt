/*
 * Rethrows a flow failure as the app error that mapError returns.
 */
package app.charge.user

import app.errors.mapError

class PrivateChargesErrorHandler(
    private val error: Throwable,
) {
    operator fun invoke(): Nothing {
        throw mapError(error)
    }
}
