/*
 * Throws the held error after passing it through mapError, so invoke never returns normally.
 */
package app.usecases

import app.errors.mapError

class AutocompleteNetworksErrorHandler(
    private val error: Throwable
) {
    operator fun invoke(): Unit = throw mapError(error)
}
