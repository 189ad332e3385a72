/*
 * Normalizes the held error, passes it through mapError and throws the result, so invoke never
 * returns normally.
 */
package app.usecases

import app.errors.mapError
import app.exceptions.normalizeError

class RouteWithChargesErrorHandler(
    private val error: Throwable
) {
    operator fun invoke(): Unit = throw mapError(normalizeError(error))
}
