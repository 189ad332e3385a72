/*
 * Reports the throwable and throws its mapped form; it never returns normally.
 */
package app.usecases.places

import app.errors.mapThrowable
import app.util.helpers.ErrorReporter

object LocationErrorHandler: Any() {
    suspend operator fun invoke(throwable: Throwable): Nothing { throw mapThrowable(ErrorReporter.report(throwable)) }
}
