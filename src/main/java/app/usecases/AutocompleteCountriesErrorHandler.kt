/*
 * Rethrows a flow failure as whatever mapThrowable turns it into; never returns normally.
 */
package app.usecases

import app.errors.mapThrowable
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.AutocompleteCountriesErrorHandler(
    cause: Throwable
): Nothing {
    throw mapThrowable(cause)
}
