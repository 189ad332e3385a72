/*
 * Reports the throwable, then throws its mapped form; since it returns Nothing, it never completes
 * normally.
 */
package app.usecases.places

import app.errors.mapThrowable
import app.util.helpers.ErrorReporter

object AddressErrorHandler: Any() {
    suspend operator fun invoke(throwable: Throwable): Nothing { throw mapThrowable(ErrorReporter.report(throwable)) }
}
